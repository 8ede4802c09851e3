/*
 * One dated charm entry with a title and a numeric amount.
 */
package com.gallarex.say.common.net.entity

data class CharmDetailBean(
    val title: String? = null,
    val date: String? = null,
    val num: Double = 0.0,
)
