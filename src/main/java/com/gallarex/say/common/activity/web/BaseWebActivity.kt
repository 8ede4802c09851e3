/*
 * Bridges a web page's file-chooser request to a media picker and returns the chosen file to the
 * page. fileChooserHandler stores the web view's callback and asks certifyRepository to pick
 * media. The result comes back through certifyRepository.mediaResult, observed in observeData, and
 * handleSelectedMedia passes one file URI to the stored callback. When no file is chosen,
 * cancelFileChooser answers null. The callback is cleared after each answer so it is answered
 * once.
 */
package com.gallarex.say.common.activity.web

import android.content.Intent
import android.net.Uri
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.viewbinding.ViewBinding
import account.PickerModel
import app.account.VipChargeViewModel
import common.ActivityUtils
import user.CacheHolder
import app.user.CertifyRepository
import user.MediaResult
import app.user.WechatPayManager
import app.web.WebPageController
import com.gallarex.say.common.base.BaseActivity
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import java.io.File

/**
 * <pre>
 * description:
 * 通用的 WebActivity 基类，处理网页的文件选择
 * </pre>
 */
abstract class BaseWebActivity<T : ViewBinding> : BaseActivity<T>() {

    /**
     * Holds the pending callback between the chooser request and the picked result; it is null
     * when nothing is waiting.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    private val certifyRepository: CertifyRepository by lazy { CertifyRepository() }

    val pageViewModel by viewModels<WebPageController>()

    val vipChargeViewModel by viewModels<VipChargeViewModel>()

    val wechatPayManager: WechatPayManager by lazy { WechatPayManager() }

    val cacheHolder: CacheHolder by lazy { CacheHolder() }

    val pickerModel by viewModels<PickerModel>()

    var isReady: Boolean = true

    var fileChooserHandler: (
        ValueCallback<Array<Uri>>?,
        WebChromeClient.FileChooserParams?,
    ) -> Unit =
        { callback, params ->
            if (params != null){
                filePathCallback = callback
                // acceptType 为 empty
                val pickMode = when (params.acceptTypes[0].isNullOrEmpty()) {
                    true -> 0
                    false -> when (params.acceptTypes[0].contains("video")) {
                        true -> 2
                        false -> 1
                    }
                }
                // The trailing block answers the page with null through cancelFileChooser.
                certifyRepository.pickMedia(this, params.isCaptureEnabled, pickMode) {
                    cancelFileChooser()
                }
            }else {
                cancelFileChooser()
            }
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If the repository does not claim this result, the pending chooser is answered with null
        // so the page is not left waiting.
        if (!certifyRepository.handleActivityResult(requestCode, resultCode, data)) {
            cancelFileChooser()
        }
    }

    private fun handleSelectedMedia(result: MediaResult) {
        when (result.selectedMedia.isNotEmpty()) {
            true -> {
                // Only the first selected item is sent; the compressed copy's path is preferred
                // when the item was compressed.
                result.selectedMedia.firstOrNull()?.let {
                    val selectImg = when (it.isCompressed) {
                        true -> it.compressPath
                        false -> it.realPath
                    }
                    filePathCallback?.onReceiveValue(arrayOf(File(selectImg).toUri()))
                    // Clearing the callback makes later results do nothing until a new chooser
                    // request stores another one.
                    filePathCallback = null
                }
            }

            false -> cancelFileChooser()
        }
    }

    private fun cancelFileChooser() {
        // Passing null tells the web view that the selection was cancelled.
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
    }

    override fun initView() {
        ActivityUtils.initStatusBar(this)
    }

    override fun observeData() {
        // Using the activity as the owner ties result delivery to its lifecycle.
        certifyRepository.mediaResult.observe(this@BaseWebActivity) { result ->
            handleSelectedMedia(result)
        }
    }

}
