/*
 * Wraps a single user id, empty rather than null when absent.
 */
package com.gallarex.say.common.net.entity

data class HomeEntertainmentUser(
    val userId: String = "",
)
