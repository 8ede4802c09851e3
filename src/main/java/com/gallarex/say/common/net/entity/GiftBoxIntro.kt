/*
 * Groups a list of GiftIntro entries with an intro text and title.
 */
package com.gallarex.say.common.net.entity

data class GiftBoxIntro(
    val gifts: List<GiftIntro>,
    val intro: String,
    val title: String
)
