/*
 * Shows a centered popup for sending a store item to another user. It fills in the recipient and
 * an item preview from the bean, lets the user pick a quantity between 1 and the bean's num, and
 * passes the item id, recipient id and quantity to the view model. The view model's result is
 * observed from onCreate, so a successful send shows a toast, reports true through onSend and
 * closes the popup.
 */
package com.gallarex.say.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.gallarex.say.common.extension.setGradientText
import com.gallarex.say.common.extension.show
import com.gallarex.say.common.net.entity.StoreSendBean
import com.gallarex.say.common.util.AppToast
import com.lxj.xpopup.core.CenterPopupView
import com.hefeizhigang.banai.R
import databinding.StoreSendBinding
import app.account.StoreSendViewModel
import com.lxj.xpopup.XPopup

/**
 * 中间弹框商城赠送
 */
class StoreSendDialog(
    context: Context,
    val h5Bean: StoreSendBean?,
    val onSend: (Boolean) -> Unit = {}
) : CenterPopupView(context), View.OnClickListener {

    // Assigned only when h5Bean is non-null. With a null bean, onCreate returns first, so no view
    // is bound and no click listener is attached.
    private lateinit var binding: StoreSendBinding

    // Quantity to send. It starts at 1, and the buttons keep it within 1 to num.
    private var count = 1
    private val viewModel = StoreSendViewModel()

    override fun onCreate() {
        super.onCreate()

        if (h5Bean == null) return
        binding = StoreSendBinding.bind(popupImplView)

        bindData()

        binding.tvAdd.setOnClickListener(this)
        binding.tvMinus.setOnClickListener(this)
        binding.tvMax.setOnClickListener(this)
        binding.btnClose.setOnClickListener(this)
        binding.btnSend.setOnClickListener(this)

        // Reacts to the request made in the send branch. Only the success state is handled here,
        // so any other state leaves the popup open.
        viewModel.result.observeState(this) {
            onSuccess {
                AppToast.show("已赠送")
                onSend(true)
                dismiss()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindData() {
        val h5Item = h5Bean ?: return

        binding.ivAvatar.show(h5Item.toUserAvatar)
        binding.tvUserName.text = h5Item.toUserName
        binding.tvGiftName.text = "[${h5Item.name}] × "

        // Only one preview is shown, in this priority: an icon, then a color nickname, then a
        // pretty number, which needs both its number and its picture. An icon ending in "svga"
        // goes to the animation view; any other icon goes to the image view.
        if (!h5Item.icon.isNullOrEmpty()) {
            if (h5Item.icon.endsWith("svga")) {
                binding.svgaImage.load(h5Item.icon)
            } else {
                binding.ivImage.show(h5Item.icon)
            }
        } else if (!h5Item.colorNickname.isNullOrEmpty()) {
            binding.tvColorName.visibility = VISIBLE
            binding.tvColorName.setGradientText("彩色昵称", h5Item.colorNickname)
        } else if (!h5Item.prettyNumber.isNullOrEmpty() && !h5Item.prettyNumberPic.isNullOrEmpty()) {
            binding.cuteNumberView.visibility = VISIBLE
            binding.cuteNumberView.showNumber(h5Item.prettyNumberPic, h5Item.prettyNumber)
        }

        // With num of 1, the add button starts disabled because count already equals the maximum.
        binding.tvAdd.isEnabled = h5Item.num > 1
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.tvAdd -> {
                // 加数量
                if (count >= h5Bean!!.num) {
                    binding.tvAdd.isEnabled = false
                    return
                }
                count++
                binding.tvCount.setText(count.toString())
                if (count > 1) {
                    binding.tvMinus.isEnabled = true
                }
            }
            binding.tvMinus -> {
                // 减数量
                if (count <= 1) {
                    binding.tvMinus.isEnabled = false
                } else {
                    count--
                    binding.tvCount.setText(count.toString())
                }
                // Re-checked after every minus tap, so going from 3 to 2 with num 3 turns add back
                // on.
                binding.tvAdd.isEnabled = count < h5Bean!!.num
            }
            binding.tvMax -> {
                // 全选
                count = h5Bean!!.num
                // After the assignment above, the second check always holds, so add ends up
                // disabled. With num 1, minus keeps its previous state.
                if (count > 1) {
                    binding.tvMinus.isEnabled = true
                }
                if (count >= h5Bean.num) {
                    binding.tvAdd.isEnabled = false
                }
                binding.tvCount.setText(count.toString())
            }
            binding.btnClose -> {
                dismiss()
            }
            binding.btnSend -> {
                val id = h5Bean?.id
                val toUserId = h5Bean?.toUserId
                // The send is skipped without feedback unless both ids are non-empty. The quantity
                // is sent as a decimal string, such as "2".
                if (h5Bean != null && !id.isNullOrEmpty() && !toUserId.isNullOrEmpty()) {
                    viewModel.sendProduct(id, toUserId, count.toString())
                }
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.store_send

    companion object {
        fun show(
            context: Context,
            bean: StoreSendBean?,
            onSend: (Boolean) -> Unit = { }
        ) {
            val dialog = StoreSendDialog(context, bean, onSend)
            // Touching outside does not close the popup. The code itself dismisses it only from
            // the close button or after a successful send.
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show()
        }
    }
}
