/*
 * Holds a tip's image, button text and show-more text and URL, each nullable.
 */
package com.gallarex.say.common.net.entity

data class FastTipItem (
    val image: String?,
    val button_text: String?,
    val show_more_text: String?,
    val show_more_url: String?,
)
