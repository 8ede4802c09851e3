package com.gallarex.say.common.net.entity

/**
 * A clickable part of a CustomBean title: text is the span, router the route it opens.
 */
data class RouterBean(
    val text: String? = null,
    val router: String? = null,
    val textColor: String = "",
)
