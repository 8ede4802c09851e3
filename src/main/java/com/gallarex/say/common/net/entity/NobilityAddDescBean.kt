/*
 * Holds an image, title and content string, each defaulting to empty.
 */
package com.gallarex.say.common.net.entity

public data class NobilityAddDescBean(
    val img: String = "",
    val title: String = "",
    val content: String = "",
)
