/*
 * Holds one recommended user's profile for display; decoration can be null, so readers must handle
 * its absence.
 */
package com.gallarex.say.common.net.entity

data class RecommendUserBean(
    val age: Int,
    val avatar: String,
    val nickname: String,
    val recommendIconType: Int,
    val recommendTitle: String,
    val sex: Int,
    val userId: String,
    val decoration: DecorationBean?
)
