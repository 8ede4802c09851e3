package com.gallarex.say.common.net.entity

/**
 * One day of the sign-in row: the day of the week's streak, its diamond reward, and whether it is
 * signed.
 */
data class SignIn(
    val day: Int = 0,
    val reward: Int = 0,
    val isSign: Boolean = false,
)
