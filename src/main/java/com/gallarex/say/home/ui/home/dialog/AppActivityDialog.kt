/*
 * Shows a centred promotional popup with a title, subtitle, optional background image and a jump
 * button that opens the bean's route and then closes the popup. The companion `show` builds the
 * popup through XPopup and forwards the library's dismiss callback to the caller's lambda. The
 * view binding is created in `onCreate` from `popupImplView`. After that, the constructor's bean
 * is bound, so `bindInfo` must not run before the popup has been created.
 */
package com.gallarex.say.home.ui.home.dialog

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import databinding.AppActivityBinding
import app.user.RouteDispatcher
import com.lxj.xpopup.interfaces.SimpleCallback
import app.common.ResourceUtils
import com.gallarex.say.common.net.entity.AppActivityBean
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import display.ImageDisplayHelper
import com.lxj.xpopup.XPopup
import com.hefeizhigang.banai.R

class AppActivityDialog(context: Context, val info: AppActivityBean? = null) :
    CenterPopupView(context) {

    /**
     * Assigned in `onCreate`; reading it earlier, for example by calling `bindInfo` too soon,
     * throws `UninitializedPropertyAccessException`.
     */
    lateinit var binding: AppActivityBinding

    companion object {
        fun show(
            context: Context,
            bean: AppActivityBean? = null,
            onDismiss: (() -> Unit)? = null,
        ) {
            XPopup.Builder(context)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView?) {
                        onDismiss?.invoke()
                    }
                })
                .asCustom(AppActivityDialog(context, bean))
                .show()
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding = AppActivityBinding.bind(popupImplView)
        getInfo()

        // With a null bean, the views keep the defaults from the layout.
        info?.let {
            bindInfo(it)
        }
    }

    fun bindInfo(bean: AppActivityBean) {

        binding.tvTitle.text = bean.title
        binding.tvSubTitle.text = bean.subTitle
        ImageDisplayHelper.loadImage(binding.ivBg, bean.imageUrl)

        binding.tvJump.text = bean.jumpTxt

        // The image load is still requested, but an empty or null URL hides the view; for example,
        // `imageUrl = ""` makes `ivBg` gone.
        binding.ivBg.isVisible = !bean.imageUrl.isNullOrEmpty()

        binding.tvJump.setOnClickListener {
            openRouterAndDismiss(bean, it)
        }
    }

    private fun openRouterAndDismiss(bean: AppActivityBean, view: View) {
        // The route is dispatched before dismissal is requested, so navigation starts before the
        // caller's `onDismiss` lambda can fire.
        RouteDispatcher.dispatchRoute(bean.router)
        dismiss()
    }



    private fun getInfo() {}

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_app_activity
    }

    override fun getMaxWidth(): Int {
        // Leaves 40dp of total horizontal margin; on a 360dp-wide screen the popup is at most
        // 320dp wide.
        return ResourceUtils.screenWidth(context) - ResourceUtils.dp(40)
    }
}
