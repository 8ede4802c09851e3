/*
 * The nested objects default to empty instances rather than null. Callers can therefore read vip,
 * unread and todaySignInRecord without null checks.
 */
package com.gallarex.say.common.net.entity

/**
 * GET the mine page summary. Status fields: 2 = done. Flags: 1 = on.
 */
data class MyInfo(
    val hasNewReport: Int = 0,
    val inviteShow: Int = 0,
    val inviteText: String? = null,
    val needFillInviteCode: Int = 0,
    val avatarStatus: Int = 0,
    val realStatus: Int = 0,
    val isShowUserInfoReward: Int = 0,
    val hasRechargeFirst: Boolean = false,
    val feedNum: String? = null,
    val followNum: String? = null,
    val fansNum: String? = null,
    val taskText: String? = null,
    val taskTypeName: String? = null,
    val womanLevel: String? = null,
    val todaySignInRecord: TodaySignInRecord = TodaySignInRecord(),
    val banner: List<BannerBean> = emptyList(),
    val vip: Vip = Vip(),
    val unread: Unread = Unread(),
) {
    /**
     * Both texts are nullable; an empty Vip stands in when the server omits it.
     */
    data class Vip(
        val button: String? = null,
        val explain: String? = null,
    )

    /**
     * visitor defaults to 0 when the server omits it.
     */
    data class Unread(
        val visitor: Int = 0,
    )
}
