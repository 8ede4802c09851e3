package com.gallarex.say.common.net.entity

/**
 * todaySignIn is 1 once today's sign-in is done.
 */
data class TodaySignInRecord(
    val todaySignIn: Int = 0,
    val activityDesc: String = "",
    val signDays: String? = null,
    val signInList: List<SignIn> = emptyList(),
)
