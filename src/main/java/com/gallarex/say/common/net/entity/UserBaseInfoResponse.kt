package com.gallarex.say.common.net.entity

/**
 * GET /user/baseinfo. One field holds each fact: vip is what BuyVipDialog and the others write and
 * isVip reads it; avatarStatus and idCardState (1 = verified) are what verification writes, and
 * isRealPortrait / isRealName read them.
 */
data class UserBaseInfoResponse(
    val uid: String? = null,
    val ttno: String? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val sex: Int? = null,
    val phone: String? = null,
    val height: String? = null,
    val assets: String? = null,
    val purpose: String? = null,
    val nowProvinceId: Int? = null,
    val nowCityId: Int? = null,
    val homeProvinceId: Int? = null,
    val homeCityId: Int? = null,
    var state: Int? = null,
    var teenState: Int = 0,
    var vip: Boolean = false,
    var avatarStatus: Int? = null,
    var idCardState: Int? = null,
    val idCardName: String? = null,
    val idCardNumber: String? = null,
    val idCardAvatar: String? = null,
    val isFigureAuditStatus: Boolean? = null,
    val isFirstTopup: Boolean = false,
    val firstRechargeBanner: String? = null,
) {
    val isVip: Boolean get() = vip
    val isRealName: Boolean get() = idCardState == 1
    val isRealPortrait: Boolean get() = avatarStatus == 1

    fun setState(state: Int) {
        this.state = state
    }
}
