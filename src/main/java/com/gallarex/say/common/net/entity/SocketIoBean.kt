/*
 * Holds an integer code and an optional MatchSocketBean payload.
 */
package com.gallarex.say.common.net.entity

data class SocketIoBean<T>(
    val code:Int,
    val data: MatchSocketBean?,
)
