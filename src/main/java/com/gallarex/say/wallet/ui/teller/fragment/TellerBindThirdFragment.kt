/*
 * A tap on the bind button picks the platform from bindType: 1 sends a WeChat SendAuth request,
 * and anything else takes the Alipay path. Alipay takes two round trips. The view model first
 * loads an auth sign, whose observer hands it to AlipayManager, and the code that returns goes to
 * bindThird. bindResult then closes the activity. The WeChat request only leaves the app here, and
 * nothing in this fragment receives its answer.
 */
package com.gallarex.say.wallet.ui.teller.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.account.BankViewModel
import click.setOnClick
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.base.BaseFragment
import com.gallarex.say.common.util.AppToast
import com.hefeizhigang.banai.R
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import databinding.FragmentTellerBindThirdBinding
import manager.AlipayManager

/**
 * The third-party form of the account binding page (teller_bind_type 1 WeChat, 2 Alipay): the
 * platform's app authorises the account, whose auth code the server binds (Alipay is type 5, as the
 * unbind names it); a bound account closes the page.
 */
class TellerBindThirdFragment : BaseFragment<FragmentTellerBindThirdBinding>() {

    private val vm: BankViewModel by viewModels()
    /**
     * Read from the arguments on each use rather than stored; with no arguments it is 0, which the
     * click handler treats as Alipay.
     */
    private val bindType get() = arguments?.getInt("teller_bind_type") ?: 0

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentTellerBindThirdBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.tvTip.text = arguments?.getString("teller_bind_tip")
        binding.btnBind.setOnClick {
            if (bindType == 1) bindWechat() else bindAlipay()
        }
    }

    private fun bindWechat() {
        // The install check and the request both need a live activity, so a detached fragment does
        // nothing.
        val activity = activity ?: return
        if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            AppToast.show(R.string.wechat_not_installed)
            return
        }
        val req = SendAuth.Req()
        // snsapi_userinfo asks WeChat for the user-info scope; WeChat returns the state value
        // unchanged in its response, which marks the reply as this binding's.
        req.scope = "snsapi_userinfo"
        req.state = "teller_bind"
        WXAPIFactory.createWXAPI(BaseApplication.instance, "YOUR_WECHAT_APP_ID", true).sendReq(req)
    }

    private fun bindAlipay() {
        val activity = activity ?: return
        if (!AlipayManager.isInstalled(activity)) {
            AppToast.show(R.string.alipay_not_installed)
            return
        }
        // No authorisation runs yet: the sign arrives through authSign, and its observer below
        // opens the Alipay app.
        vm.loadAlipayAuthSign()
    }

    override fun observeViewModel() {
        vm.authSign.observeState(viewLifecycleOwner) {
            onSuccess { sign ->
                val activity = activity ?: return@onSuccess
                // A null sign field is passed on as an empty string; a null code from the callback
                // means the user got no code, and no bind is requested.
                AlipayManager().auth(activity, sign.sign.orEmpty()) { code ->
                    if (code != null) vm.bindThird(code, 5)
                }
            }
        }
        vm.bindResult.observeState(viewLifecycleOwner) {
            onSuccess {
                AppToast.show(R.string.bind_success)
                activity?.finish()
            }
        }
    }
}
