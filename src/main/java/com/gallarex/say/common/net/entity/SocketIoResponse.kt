/*
 * Pairs an integer code with an optional SocketDataBean payload, null unless given.
 */
package com.gallarex.say.common.net.entity

data class SocketIoResponse(val code:Int,val data:SocketDataBean?=null)
