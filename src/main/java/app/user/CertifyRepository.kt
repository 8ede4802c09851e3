/*
 * pickMedia opens PictureSelector's camera or the system gallery with REQUEST_CODE and a Luban
 * compress engine, then marks a pick as pending. The screen must forward its onActivityResult to
 * handleActivityResult. That method accepts only this request code while a pick is pending and
 * publishes the selection on the one LiveData. The other pick methods, and the three LiveData
 * getters, are aliases over the same path and state.
 */
package app.user

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import user.MediaResult
import java.io.File

/**
 * Picks one photo or video for a screen, through PictureSelector: the camera, or the system
 * gallery. The pick comes back through the screen's onActivityResult (handleActivityResult), and
 * what was picked through mediaResult.
 */
class CertifyRepository {

    private val result = MutableLiveData<MediaResult>()
    /**
     * Set only after the picker has started, so a REQUEST_CODE result this instance did not ask
     * for is ignored.
     */
    private var picking = false

    val mediaResult: LiveData<MediaResult> get() = result
    val resultLiveData: LiveData<MediaResult> get() = result
    val selectedMedia: LiveData<MediaResult> get() = result

    /**
     * mode is PictureSelector's SelectMimeType: 0 any, 1 image, 2 video. onCancel runs when the
     * picker cannot start, so the caller still gets an answer.
     */
    fun pickMedia(activity: Activity, isCapture: Boolean, mode: Int, onCancel: () -> Unit) {
        // If creating the selector or starting it throws, onCancel runs and picking stays false.
        runCatching {
            val selector = PictureSelector.create(activity)
            if (isCapture) {
                // The camera uses forResultActivity and the gallery forSystemResultActivity. Both
                // report to the screen's onActivityResult under REQUEST_CODE.
                selector.openCamera(mode).setCompressEngine(compressEngine).forResultActivity(REQUEST_CODE)
            } else {
                // Single selection mode, so the result list holds at most one item.
                selector.openSystemGallery(mode)
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .setCompressEngine(compressEngine)
                    .forSystemResultActivity(REQUEST_CODE)
            }
            picking = true
        }.onFailure { onCancel() }
    }

    /** One photo from the gallery (the avatar); the system gallery offers no crop, so isCrop/circleCrop change nothing. */
    fun pickMedia(activity: Activity, isCrop: Boolean, circleCrop: Boolean) = pickMedia(activity, false, 1, {})

    fun pickVideo(activity: Activity) = pickMedia(activity, false, 2, {})

    /** Photos for a grid, one per pick (the system gallery picks one); videos too with supportVideo. */
    fun openAlbum(activity: Activity, maxCount: Int, supportVideo: Boolean) =
        pickMedia(activity, false, if (supportVideo) 0 else 1, {})

    fun handleResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) =
        handleActivityResult(requestCode, resultCode, data)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) =
        handleActivityResult(requestCode, resultCode, data)

    /** True when the result is of a pick this picker started and something was picked; mediaResult then holds it. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?): Boolean {
        // The request code is checked before picking is cleared, so results of other requests
        // leave a pending pick in place.
        if (requestCode != REQUEST_CODE || !picking) return false
        picking = false
        // A cancelled pick still clears picking, but it returns false and leaves mediaResult
        // unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) return false
        // The selection list is read back from the result Intent as PictureSelector packed it.
        result.value = MediaResult(PictureSelector.obtainSelectorList(data))
        return true
    }

    companion object {
        /**
         * Matched in handleActivityResult, so it must differ from every other request code the
         * screen uses.
         */
        const val REQUEST_CODE = 0x5EC

        /**
         * Pictures are compressed with Luban (compressPath), whatever their size (ignoreBy(0): Luban
         * leaves one under its default 100 KB as it is, and the selector gives that no compressPath);
         * one that fails keeps no compressPath.
         */
        private val compressEngine = CompressFileEngine { context, source, call ->
            Luban.with(context).load(source).ignoreBy(0).setCompressListener(object : OnNewCompressListener {
                // Nothing happens on start. Only the outcome is reported back to the selector.
                override fun onStart() {}
                override fun onSuccess(source: String, compressFile: File) = call.onCallback(source, compressFile.absolutePath)
                override fun onError(source: String, e: Throwable) = call.onCallback(source, null)
            }).launch()
        }
    }
}
