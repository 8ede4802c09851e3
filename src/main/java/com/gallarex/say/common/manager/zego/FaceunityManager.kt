package com.gallarex.say.common.manager.zego

import android.app.Application
import im.zego.zegoexpress.ZegoExpressEngine

/**
 * The beauty effects of the video engine's camera stream. FaceUnity's SDK is not served here and
 * its renderer is a stand-in (the stand-in video engine carries no frames), so there is no SDK to
 * load at start and no frame processing to attach to the engine.
 */
class FaceunityManager {

    private var engine: ZegoExpressEngine? = null

    /** Attaches the effects to the engine that setupEngine made. */
    fun initZegoProcessing(engine: ZegoExpressEngine) {
        this.engine = engine
    }

    companion object {
        fun initFaceunity(application: Application) {
        }
    }
}
