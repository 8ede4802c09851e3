package app.ui

import com.gallarex.say.common.extension.LinkSpan
import app.common.ResourceUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.extension.setClickableText
import com.gallarex.say.login.ui.cover.LoginCoverActivity
import app.user.NavigationHelper
import com.hefeizhigang.banai.R
import databinding.LoginBinding

/**
 * 封面页面帮助类，封装 LoginCoverActivity 中的业务逻辑
 */
class LoginCoverHelper: BaseViewModel() {
    /**
     * 绑定协议文本到 TextView
     */
    fun bindProtocolText(binding: LoginBinding) {
        val context = binding.root.context
        // All three links share this colour.
        val linkColor = R.color.link_text
        val userServiceText = LinkSpan(
            color = ResourceUtils.getColor(context, linkColor),
            text = ResourceUtils.getString(context, R.string.login_user_service),
            onClick = { NavigationHelper.instance.openFeedbackPage() }
        )
        val privacyPolicyText = LinkSpan(
            color = ResourceUtils.getColor(context, linkColor),
            text = ResourceUtils.getString(context, R.string.login_privacy_policy),
            onClick = { NavigationHelper.instance.openMessagePage() }
        )
        val serviceText = LinkSpan(
            color = ResourceUtils.getColor(context, linkColor),
            text = ResourceUtils.getString(context, R.string.login_sdk_list),
            onClick = { NavigationHelper.instance.openProfilePage() }
        )
        // The three spans are passed in this order after the full protocol text and the false
        // flag.
        binding.protocolTv.setClickableText(
            ResourceUtils.getString(context, R.string.login_protocol_text),
            false,
            userServiceText,
            privacyPolicyText,
            serviceText
        )
    }

    /**
     * 导航到手机号登录页面
     * @param infoKey 作为 INFO_KEY 参数传给登录页面
     */
    fun navigateToPhoneLogin(activity: LoginCoverActivity, infoKey: Boolean = false) {
        // The path must match the route registered for the phone login page, which reads INFO_KEY.
        ARouter.getInstance()
            .build("/login/phoneLogin")
            .withTransition(R.anim.login_enter, R.anim.login_exit)
            .withBoolean("INFO_KEY", infoKey)
            .navigation(activity)
    }

    /**
     * 一键登录: the number-auth page opens over the phone login page (its QuickLoginViewModel),
     * which stays as the way in when no number can be had.
     * @param agreed whether the agree box was checked, handed on as INFO_KEY
     */
    fun oneKeyLogin(activity: LoginCoverActivity, agreed: Boolean) {
        navigateToPhoneLogin(activity, agreed)
    }
}
