/*
 * Pairs a display title with an integer contract_platform code, holding no logic beyond data-class
 * equality and copying.
 */
package com.gallarex.say.common.net.entity

data class ThirdAccountView(
    val title: String,
    val contract_platform: Int
)
