/*
 * Shows a centred popup with a paged banner carousel and a close button. The companion `show`
 * wraps XPopup and forwards its dismiss callback to the caller. In `onCreate`, the banner view is
 * tied to the popup's lifecycle and given a circle indicator and an adapter over the `banners`
 * list. The constructor's bean is then bound by refilling that list and notifying the adapter.
 */
package com.gallarex.say.home.ui.home.dialog

import android.content.Context
import android.view.View
import databinding.AppBannerBinding
import com.lxj.xpopup.interfaces.SimpleCallback
import app.common.ResourceUtils
import com.gallarex.say.common.net.entity.AppActivityBean
import com.gallarex.say.common.net.entity.BannerBean
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.youth.banner.indicator.CircleIndicator
import com.lxj.xpopup.XPopup
import adapter.BannerAdapter
import com.hefeizhigang.banai.R

class AppBannerDialog(context: Context, val info: AppActivityBean? = null) :
    CenterPopupView(context) {

    lateinit var binding: AppBannerBinding

    /**
     * Refilled in place by `bindInfo` and never reassigned, so the adapter created from it keeps
     * working with the same list object.
     */
    private val banners: MutableList<BannerBean> = ArrayList()
    /**
     * Created on first access without synchronisation, so it is only meant to be touched from the
     * UI thread.
     */
    private val bannerAdapter by lazy(LazyThreadSafetyMode.NONE) {
        BannerAdapter(banners, true)
    }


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
                .asCustom(AppBannerDialog(context, bean))
                .show()
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding = AppBannerBinding.bind(popupImplView)


        // Registering the popup as lifecycle observer lets the banner library react to the popup's
        // lifecycle events; the adapter must be set before `bindInfo` notifies it.
        binding.banner.addBannerLifecycleObserver(this)
            .setAdapter(bannerAdapter)
            .setIndicator(CircleIndicator(context))
        getInfo()

        info?.let {
            bindInfo(it)
        }
    }

    fun bindInfo(bean: AppActivityBean) {

        // Clearing first makes repeated binds replace the content: binding a bean with 3 banners
        // twice shows 3 pages, not 6.
        banners.clear()
        banners.addAll(bean.banners)
        bannerAdapter.notifyDataSetChanged()

        binding.btnClose.setOnClickListener {
            dismissOnClick(it)
        }
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }


    private fun getInfo() {

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_app_banner
    }

    override fun getMaxWidth(): Int {
        // Unlike the activity dialog, no side margin is subtracted.
        return ResourceUtils.screenWidth(context)
    }
}
