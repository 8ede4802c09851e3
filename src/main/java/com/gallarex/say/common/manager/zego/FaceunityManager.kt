package com.gallarex.say.common.manager.zego

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.faceunity.nama.ui.FaceUnityEffectsView
import im.zego.zegoexpress.ZegoExpressEngine

/**
 * The beauty effects of the video engine's camera stream. FaceUnity's SDK is not served here and
 * its renderer is a stand-in (the stand-in video engine carries no frames), so there is no SDK to
 * load at start and no frame processing to attach to the engine.
 */
class FaceunityManager {

    private var engine: ZegoExpressEngine? = null
    private var view: FaceUnityEffectsView? = null

    /** Whether the beauty effects are on (the panel's switch). */
    var beautyOn = true

    /** Attaches the effects to the engine that setupEngine made. */
    fun initZegoProcessing(engine: ZegoExpressEngine) {
        this.engine = engine
    }

    fun initFaceUnityManager() {
    }

    /** Joins the panel: its switch turns the effects on and off. */
    fun initView(view: FaceUnityEffectsView) {
        this.view = view
        view.beautyToggle.setOnCheckedChangeListener { _, checked -> beautyOn = checked }
    }

    fun release(callback: () -> Unit = {}) {
        view = null
        engine = null
        callback()
    }

    fun releaseOnUiThread() {
        Handler(Looper.getMainLooper()).post { release() }
    }

    companion object {
        fun initFaceunity(application: Application) {
        }
    }
}
