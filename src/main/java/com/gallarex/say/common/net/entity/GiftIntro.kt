/*
 * Describes one entry's name, price and rate, each kept as a String.
 */
package com.gallarex.say.common.net.entity

data class GiftIntro(
    val name: String,
    val price: String,
    val rate: String
)
