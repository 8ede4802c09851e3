/*
 * Wraps one nullable FastTipItem, so popup may be absent.
 */
package com.gallarex.say.common.net.entity

data class FastTipPopUpData(
    val popup: FastTipItem?
)
