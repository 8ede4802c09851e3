/*
 * Builds the H5 page addresses the app opens, nearly all of them DomainConfig.h5BaseUrl followed
 * by a hash route. The vals are computed once, when H5Urls is first accessed, so they keep the
 * base URL current at that moment. The functions at the end build their strings anew on each call.
 * The getter-style functions return the matching vals unchanged.
 */
package app.config

import app.user.CommonConfigManager

/**
 * H5 页面 URL 管理
 *
 * 集中管理项目内使用的 H5 路由路径。
 * 动态参数通过函数参数传入；常量 URL 直接使用。
 */
object H5Urls {

    // ==================== 常量 URL（基于 H5 域名） ====================
    val backpackUrl = DomainConfig.h5BaseUrl + "#/nav/backpack"
    val mallUrl = DomainConfig.h5BaseUrl + "#/nav/mall"
    val helpCenterUrl = DomainConfig.h5BaseUrl + "#/nav/helpCenter"
    val taskUrl = DomainConfig.h5BaseUrl + "#/nav/task"
    /**
     * The activeName=3 query is fixed in the string, so this page always opens with that value.
     */
    val currentEquityUrl = DomainConfig.h5BaseUrl + "#/nav/currentEquity?activeName=3"
    val fePermissionUrl = DomainConfig.h5BaseUrl + "#/nav/fePermission"
    val preventScamUrl = DomainConfig.h5BaseUrl + "#/nav/preventScam"
    /**
     * String.format fills the slots by argument index: numid, nickname, avatar.
     */
    val kefuUrl = DomainConfig.h5BaseUrl + "#/nav/kefu?numid=%1\$s&nickname=%2\$s&avatar=%3\$s"
    val reportRecordUrl = DomainConfig.h5BaseUrl + "#/nav/reportRecord"
    val intimacyUrl = DomainConfig.h5BaseUrl + "#/nav/intimacy"
    val newBindAlipayUrl = DomainConfig.h5BaseUrl + "#/nav/newBindAlipay"
    val alipayAccountUrl = DomainConfig.h5BaseUrl + "#/nav/Alipayaccount"
    val platformCivilizationUrl = DomainConfig.h5BaseUrl + "#/nav/platformCivilization"
    val membershipUrl = DomainConfig.h5BaseUrl + "#/nav/membership"
    val xtyRechargeUrl = DomainConfig.h5BaseUrl + "#/nav/XtyRecharge"
    val walletUrl = DomainConfig.h5BaseUrl + "#/nav/wallet"
    val inviteUrl = DomainConfig.h5BaseUrl + "#/nav/invite"
    val invitationRulesUrl = DomainConfig.h5BaseUrl + "#/nav/invitationRules"
    /**
     * Not a URL but a plain key string kept among the routes.
     */
    val titleColorWhite = "TITLE_COLOR_WHITE"
    val levelUrl = DomainConfig.h5BaseUrl + "#/nav/level"
    val levelInstructionUrl = DomainConfig.h5BaseUrl + "#/nav/levelInstruction"
    val feedbackUrl = DomainConfig.h5BaseUrl + "#/nav/feedback"
    val rechargeUrl = DomainConfig.h5BaseUrl + "#/nav/recharge"
    val manifestationUrl = DomainConfig.h5BaseUrl + "#/nav/manifestation"
    val sharingEconomyUrl = DomainConfig.h5BaseUrl + "#/nav/sharingEconomy"
    val privacyPolicyUrl = DomainConfig.h5BaseUrl + "#/nav/androidPrivacyPolicy"
    val sdkInfoUrl = DomainConfig.h5BaseUrl + "#/nav/sdkContent"
    val personalChecklistUrl = DomainConfig.h5BaseUrl + "#/nav/personalChecklist"
    val userServicesUrl = DomainConfig.h5BaseUrl + "#/nav/userServices"
    /**
     * These four use the #/ route prefix without nav, unlike similar nav pages above such as
     * privacyPolicyUrl and userServicesUrl.
     */
    val appRechargeAgreementUrl = DomainConfig.h5BaseUrl + "#/appRechargeAgreement"
    val accountWriteoffAgreementUrl = DomainConfig.h5BaseUrl + "#/accountWriteoffAgreement"
    val androidPrivacyPolicyUrl = DomainConfig.h5BaseUrl + "#/androidPrivacyPolicy"
    val sdkContentUrl = DomainConfig.h5BaseUrl + "#/sdkContent"
    val userAgreementUrl = DomainConfig.h5BaseUrl + "#/userServices"
    val certificationUrl = DomainConfig.h5BaseUrl + "#/nav/certification"
    /**
     * These three pages are fixed external addresses and do not depend on h5BaseUrl.
     */
    val cmpassportContractUrl = "https://wap.cmpassport.com/resources/html/contract.html"
    val telecomAgreementUrl = "https://e.189.cn/sdk/agreement/detail.do"
    val wostoreDisclaimerUrl = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true"

    // 男用户签到
    val maleSignInUrl = DomainConfig.h5BaseUrl + "#nav/maleSignIn"

    /**
     * Returns the object itself, so callers can write H5Urls.instance.
     */
    val instance: H5Urls get() = this

    // Getter-style names the callers use for the vals above
    @JvmName("xtyRechargeUrlOf") fun getXtyRechargeUrl() = xtyRechargeUrl
    @JvmName("preventScamUrlOf") fun getPreventScamUrl() = preventScamUrl
    @JvmName("platformCivilizationUrlOf") fun getPlatformCivilizationUrl() = platformCivilizationUrl
    @JvmName("sdkInfoUrlOf") fun getSdkInfoUrl() = sdkInfoUrl
    @JvmName("reportRecordUrlOf") fun getReportRecordUrl() = reportRecordUrl
    @JvmName("rechargeUrlOf") fun getRechargeUrl() = rechargeUrl
    @JvmName("personalChecklistUrlOf") fun getPersonalChecklistUrl() = personalChecklistUrl
    @JvmName("maleSignInUrlOf") fun getMaleSignInUrl() = maleSignInUrl
    @JvmName("inviteUrlOf") fun getInviteUrl() = inviteUrl
    @JvmName("feedbackUrlOf") fun getFeedbackUrl() = feedbackUrl

    // ==================== 动态参数 URL 函数 ====================

    /**
     * 获取会员充值链接；已同意协议时按应用配置追加 isHonor 参数
     */
    fun getNewVipRechargeUrl(): String {
        // Example: with isShowHonorPay true, the callback replaces this with the route plus
        // ?isHonor=1; with false, it ends in isHonor=0.
        var basePayUri = DomainConfig.h5BaseUrl + "#/nav/newvipRecharge"
        if (AppSettings.isAgreedProtocol) {
            // The returned string includes isHonor only if loadAppConfig has run this callback
            // before it returns; without agreement, the bare route is returned.
            CommonConfigManager.loadAppConfig { appConfig ->
                basePayUri = DomainConfig.h5BaseUrl + "#/nav/newvipRecharge?" +
                        "isHonor=" + (if (appConfig.isShowHonorPay()) "1" else "0")
            }
        }
        return basePayUri
    }

    /**
     * 获取亲密值等级页面URL
     */
    fun getIntimacyGradeUrl(targetId: String): String {
        // targetId is appended as given; for example, 123 yields #/nav/intimacyGrade?targetId=123
        // after the base URL.
        return DomainConfig.h5BaseUrl + "#/nav/intimacyGrade?targetId=" + targetId
    }

    /**
     * 获取记录详情页URL
     */
    fun getRecordDetailUrl(assetLogId: Int): String {
        // String concatenation turns the Int into its decimal text; for example, 42 gives
        // #/nav/recordDetail?assetLogId=42.
        return DomainConfig.h5BaseUrl + "#/nav/recordDetail?assetLogId=" + assetLogId
    }
}
