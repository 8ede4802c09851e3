package com.gallarex.say.common.net.entity

/**
 * The result of POST sign-in: the day of the streak, the reward, and the texts to show.
 */
data class SignSuccess(
    val day: Int = 0,
    val reward: Int = 0,
    val title: String? = null,
    val desc: String? = null,
)
