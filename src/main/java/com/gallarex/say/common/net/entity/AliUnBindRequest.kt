/*
 * Request body holding the appid to unbind; it is 0 when not set.
 */
package com.gallarex.say.common.net.entity

data class AliUnBindRequest(
    val appid: Int = 0,
)
