/*
 * Holds a hot item's title, content, images and review text, plus two mutable fields.
 */
package com.gallarex.say.common.net.entity

data class FeedHot(
    val hotContent: String,
    var hotCount : String,
    val hotId: Int,
    val hotImages: MutableList<Pic>,
    val hotTitle: String,
    val reviewContent: String,
    var haveAddHot: Int
)
