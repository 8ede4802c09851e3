/*
 * Holds a single avatar string, with data-class equality and copying.
 */
package com.gallarex.say.common.net.entity

data class AvatarRequest(
    val avatar: String
)
