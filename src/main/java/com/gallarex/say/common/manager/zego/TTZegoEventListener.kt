/*
 * Failure and connection callbacks get the engine's raw error code. onRoomStreamUpdate passes the
 * engine's stream-update arguments through, and any of them may be null.
 */
package com.gallarex.say.common.manager.zego

import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.entity.ZegoStream
import org.json.JSONObject

/**
 * What ZegoEngineManager hands on from the engine's events to the call screen.
 */
interface TTZegoEventListener {
    fun onPublishFailed(errorCode: Int)
    fun onRoomLoginSuccess()
    fun onRoomConnecting(errorCode: Int)
    fun onRoomDisconnected(errorCode: Int)
    fun onLoginRoomFailed(errorCode: Int)
    fun onRoomStreamUpdate(roomID: String?, updateType: ZegoUpdateType?, streamList: ArrayList<ZegoStream>?, extendedData: JSONObject?)
}
