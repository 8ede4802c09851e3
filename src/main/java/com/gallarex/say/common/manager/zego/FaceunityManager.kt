/*
 * Holds the beauty-effect state for the call camera. initZegoProcessing stores the engine,
 * initView binds the panel's toggle to beautyOn, and startPreview shows the camera on a
 * TextureView through the stored engine. release drops both references and then runs its callback,
 * and releaseOnUiThread posts that release to the main looper. beautyOn persists in LocalCache, so
 * a new instance starts from the last choice.
 */
package com.gallarex.say.common.manager.zego

import android.app.Activity
import android.app.Application
import android.view.TextureView
import app.common.LocalCache
import android.os.Handler
import android.os.Looper
import com.faceunity.nama.ui.FaceUnityEffectsView
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.entity.ZegoCanvas

/**
 * The beauty effects of the video engine's camera stream. FaceUnity's SDK is not served here and
 * its renderer is a stand-in (the stand-in video engine carries no frames), so there is no SDK to
 * load at start and no frame processing to attach to the engine.
 */
class FaceunityManager {

    private var engine: ZegoExpressEngine? = null
    private var view: FaceUnityEffectsView? = null

    /** Whether the beauty effects are on: the panel's switch, whose last choice is kept (as the effects panel keeps its settings). */
    var beautyOn = LocalCache.getBoolean(BEAUTY_ON_KEY, true)

    /** Attaches the effects to the engine that setupEngine made. */
    fun initZegoProcessing(engine: ZegoExpressEngine) {
        this.engine = engine
    }

    fun initFaceUnityManager() {
    }

    /** Joins the panel: its switch turns the effects on and off. */
    fun initView(view: FaceUnityEffectsView) {
        this.view = view
        // The toggle is set before its listener is attached, so restoring the state does not write
        // the cache again.
        view.beautyToggle.isChecked = beautyOn
        view.beautyToggle.setOnCheckedChangeListener { _, checked ->
            beautyOn = checked
            LocalCache.putBoolean(BEAUTY_ON_KEY, checked)
        }
    }

    /** The camera preview with the effects (the effects settings screen), through the video engine. */
    fun startPreview(activity: Activity, textureView: TextureView) {
        (engine ?: ZegoExpressEngine.getEngine())?.startPreview(ZegoCanvas(textureView), ZegoPublishChannel.MAIN)
    }

    fun release(callback: () -> Unit = {}) {
        view = null
        // Once this is cleared, startPreview falls back to ZegoExpressEngine.getEngine().
        engine = null
        callback()
    }

    fun releaseOnUiThread() {
        // The release runs later on the UI thread, not before this returns.
        Handler(Looper.getMainLooper()).post { release() }
    }

    companion object {
        private const val BEAUTY_ON_KEY = "FACEUNITY_BEAUTY_ON"

        fun initFaceunity(application: Application) {
        }
    }
}
