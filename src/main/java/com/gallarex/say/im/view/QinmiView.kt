/*
 * A self-contained ConstraintLayout panel that shows the intimacy state between the user and one
 * chat partner. It inflates its own layout, sets up a vertical list whose rows are styled by each
 * level's unlock value, and wires a help button and a hide button. Calling loadRelation with an id
 * starts a fetch through the view model; its callback fills the header text and progress bar, then
 * passes the level list to submitLevels, which replaces the list's models. The hide button only
 * invokes hideAction, so the host must set it for the panel to close.
 */
package com.gallarex.say.im.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.chat.vm.MessageViewModel
import app.config.H5Urls
import app.user.NavigationHelper
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.gallarex.say.common.net.entity.IMQinMiBean
import com.gallarex.say.common.net.entity.IMQinMiItem
import com.hefeizhigang.banai.R
import com.gallarex.say.im.databinding.ImQinmiBinding
import com.gallarex.say.im.databinding.ItemImQinmiBinding

class QinmiView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,

    ) : ConstraintLayout(context, attrs) {
    var binding: ImQinmiBinding

    /**
     * Each panel creates its own view model instance rather than receiving one from its host.
     */
    var vm: MessageViewModel = MessageViewModel()
    /**
     * While this is null, tapping the hide button does nothing.
     */
    var hideAction: (() -> Unit)? = null

    init {
        // Passing true attaches the inflated layout as children of this view, so no separate
        // addView call is needed.
        binding = ImQinmiBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )

        binding.rvQinmi.linear(RecyclerView.VERTICAL).setup {
            addType<IMQinMiItem>(R.layout.item_im_qinmi)
            onBind {
                // This local binding is the row's binding and shadows the panel's binding field
                // inside onBind.
                val binding = getBinding<ItemImQinmiBinding>()
                val item = getModel<IMQinMiItem>()
                // States 0 and 1 share the inactive background and text colour and differ only in
                // icon. State 3 marks the current level with the highlighted background and active
                // colours. Any other value gets the default icon and background with active
                // colours.
                when(item.unlock){
                    0->{
                        binding.icon.setImageResource(R.mipmap.ic_qinmi_state_0)
                        binding.background.setBackgroundResource(R.drawable.bg_qinmi_item_inactive)
                        binding.tvLevel.setTextColor(context.getColor(R.color.qinmi_text_inactive))
                        binding.tvTitle.setTextColor(context.getColor(R.color.qinmi_text_inactive))
                        binding.tvSubTitle.setTextColor(context.getColor(R.color.qinmi_text_inactive))
                    }
                    1->{
                        binding.icon.setImageResource(R.mipmap.ic_qinmi_state_1)
                        binding.background.setBackgroundResource(R.drawable.bg_qinmi_item_inactive)
                        binding.tvLevel.setTextColor(context.getColor(R.color.qinmi_text_inactive))
                        binding.tvTitle.setTextColor(context.getColor(R.color.qinmi_text_inactive))
                        binding.tvSubTitle.setTextColor(context.getColor(R.color.qinmi_text_inactive))
                    }
                    3->{
                        binding.icon.setImageResource(R.mipmap.ic_qinmi_state_3)
                        binding.background.setBackgroundResource(R.drawable.bg_qinmi_item_current)
                        binding.tvLevel.setTextColor(context.getColor(R.color.qinmi_text_active))
                        binding.tvTitle.setTextColor(context.getColor(R.color.qinmi_text_active))
                        binding.tvSubTitle.setTextColor(context.getColor(R.color.qinmi_text_active))
                    }
                    else->{
                        binding.icon.setImageResource(R.mipmap.ic_qinmi_state_default)
                        binding.background.setBackgroundResource(R.drawable.bg_qinmi_item_default)
                        binding.tvLevel.setTextColor(context.getColor(R.color.qinmi_text_active))
                        binding.tvTitle.setTextColor(context.getColor(R.color.qinmi_text_active))
                        binding.tvSubTitle.setTextColor(context.getColor(R.color.qinmi_text_active))
                    }
                }
                binding.tvLevel.text = item.level
                binding.tvTitle.text = item.title
                binding.tvSubTitle.text = item.subTitle
                // Visibility is set on every bind, so a recycled row does not keep the marker from
                // an earlier item.
                binding.tvNow.isVisible = item.unlock == 3
            }
        }

        binding.ivHelp.setOnClickListener {
            // Opens the intimacy help page through the app's navigation helper.
            NavigationHelper.openWebPage(H5Urls.intimacyUrl)
        }

        binding.ivHide.setOnClickListener {
            hideAction?.invoke()
        }



    }

    @SuppressLint("SetTextI18n")
    fun loadRelation(id: String) {
        vm.loadQinmiInfo(id) {
            binding.tvLevel.text = "亲密度${it.nowLevel}"
            binding.tvDegree.text = "当前亲密度为${it.degree}℃"
            // A diffDegree of zero or less is treated as the top level.
            if (it.diffDegree<=0){
                binding.tvDiff.text = "(已达最高等级)"
            }else{
                binding.tvDiff.text = "(距下一等级差${it.diffDegree})"
            }
            // The bar shows degree as a share of degree plus diffDegree, scaled by 100 and
            // truncated with toInt. With diffDegree at 0 and a positive degree, this fills the
            // bar.
            binding.progressBar.progress = (it.degree / (it.degree + it.diffDegree) * 100).toInt()
            // The level list is refreshed from the same response after the header fields are set.
            submitLevels(it)
        }
    }

    /**
     * Passes every touch event unchanged to ConstraintLayout's handling.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return super.onTouchEvent(event)
    }

    /**
     * Replaces the whole list with allLevel. Each row is then styled by the onBind block set up in
     * init.
     */
    fun submitLevels(bean: IMQinMiBean) {
        binding.rvQinmi.models = bean.allLevel
    }
}
