/*
 * Runs the avatar real-person verification page: it highlights two key phrases in the tip text
 * and, when the button is tapped, asks the view model for face-verification credentials. Those
 * credentials feed the Tencent Cloud face SDK. initSdk logs in first, then startWbFaceVerifySdk
 * runs the check, and the order number goes back to the view model to confirm the result. The
 * button stays disabled from the tap until a failure, an error or an SDK callback re-enables it.
 * Separately, picked media is uploaded as the avatar, which triggers a new credential request. A
 * successful real-person result marks the cached user and opens the home page.
 */
package com.gallarex.say.mine.ui.ralteria.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.dialog.BasePermissionRefusedDialog
import com.gallarex.say.common.net.entity.IdCardRequest
import com.gallarex.say.common.net.entity.RealPeopleCertifyIdResponse
import com.gallarex.say.common.net.entity.RealPeopleCertifyInfoResponse
import com.gallarex.say.common.net.entity.VerifyResultBean
import com.gallarex.say.common.util.AppToast
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus
import app.user.AvatarUploader
import app.user.CertifyRepository
import user.MediaResult
import app.user.RouteDispatcher
import app.user.UserManager
import databinding.AuthorizationAgreeBinding
import click.setOnClick
import com.lxj.xpopup.XPopup
import com.hefeizhigang.banai.R
import app.common.DisplayUtil
import app.common.PermissionUtils
import ralteria.vm.RalteRiaViewModel

/**
 * 头像认证 - 授权协议页。
 *
 * <p>用户确认后，调用 [RalteRiaViewModel.requestRealPhotoInfo] 获取
 * 腾讯云人脸核身凭证，然后启动腾讯云人脸验证 SDK（[WbCloudFaceVerifySdk]）。
 *
 * 支持两种入口：
 * 1. 不带 "idCardVerify" 参数
 * 2. 带 "idCardVerify" 参数（身份证核身数据）
 */
@Route(path = "/user/realHeader")
class AuthorizationAgreeActivity : BaseActivity<AuthorizationAgreeBinding>() {

    private var clickTime = 0L

    val viewModel: RalteRiaViewModel by viewModels()

    /** 从 Intent 接收的身份证核身数据 */
    val idCardRequest by lazy {
        // Null when the page is opened without the "idCardVerify" extra. Being lazy, it is read
        // from the intent once, on first use.
        intent.getParcelableExtra<IdCardRequest>("idCardVerify")
    }
    var verifyToken: String? = null
    /**
     * Set only in initView, from the certifyId of the ID-card data.
     */
    var certifyIdResponse: RealPeopleCertifyIdResponse? = null
    var verifyResult: VerifyResultBean? = null
    /**
     * Its mediaResult LiveData drives the avatar upload chain below.
     */
    val repository: CertifyRepository by lazy { CertifyRepository() }

    // ── Activity 生命周期 ───────────────────────────────────────────────

    override fun inflateBinding() = AuthorizationAgreeBinding.inflate(layoutInflater)

    override fun setupImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0f)
            .navigationBarColor(navigationBarColorRes())
            .navigationBarDarkIcon(true)
            .init()
    }

    override fun initView() {
        var displayText = getString(R.string.auth_tip)
        binding.baseTitleBar.setPadding(0, DisplayUtil.getStatusBarHeight(this), 0, 0)//填充状态栏、防重叠
        // 根据来源加载文案
        if (idCardRequest != null) {
            // An ID-card entry keeps its certifyId and switches to the second tip text.
            certifyIdResponse = RealPeopleCertifyIdResponse(idCardRequest!!.certifyId)
            displayText = getString(R.string.auth_tip_2)
        }
        // 红色标记关键词
        val text = SpannableString(displayText)
        // Both tip strings must contain this phrase, because a missing phrase gives index -1 and
        // setSpan rejects a negative start.
        val faceIndex = displayText.indexOf("露出正脸")
        // The end is exclusive. For example, if the phrase starts at index 5, its four characters
        // are colored over [5, 9).
        text.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF3B30")),
            faceIndex, faceIndex + "露出正脸".length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val samePersonIndex = displayText.indexOf("同一人")
        text.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF3B30")),
            samePersonIndex, samePersonIndex + "同一人".length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.message.text = text
    }

    override fun bindListeners() {
        binding.btnCertification.setOnClick {
            // Disabled before the request so repeated taps cannot start parallel requests. Every
            // result path below turns it back on.
            binding.btnCertification.isEnabled = false
            clickTime = System.currentTimeMillis()
            viewModel.requestRealPhotoInfo()
        }
        // Success hands the credentials straight to the SDK. Failure and error only re-enable the
        // button.
        viewModel.photoInfoResult.observeState(this) {
            onSuccess { data ->
                startFaceVerify(data)
            }
            onFailure { code, errorMessage ->
                binding.btnCertification.isEnabled = true
            }
            onError {
                binding.btnCertification.isEnabled = true
            }
        }

        /**
         * 设置头像
         */
        repository.mediaResult.observe(this) { result ->
            uploadAvatar(result)
        }
        // After the avatar is changed, credentials are requested again, and their success launches
        // the SDK once more.
        viewModel.avatarResult.observeState(this) {
            onSuccess {
                AppToast.show("头像更换成功")
                viewModel.requestRealPhotoInfo()
            }
        }
        // Only the in-memory user info is updated, and that step is skipped if it is null. Home
        // opens with argument 12.
        viewModel.realPeopleResult.observeState(this) {
            onSuccess {
                // 更新认证状态
                val userInfo = UserManager.getInstance().getUserInfo()
                userInfo?.avatarStatus = 1
                RouteDispatcher.openHomePage(12)
                AppToast.show("真人认证成功")
            }
        }

    }

    /** 启动腾讯云人脸验证 SDK */
   private fun startFaceVerify(info: RealPeopleCertifyInfoResponse?) {
        val bundle = Bundle()
        // If info is null, every credential field passed is null. GRADE is the verification mode
        // used.
        val inputData = WbCloudFaceVerifySdk.InputData(
            info?.faceId, info?.agreementNo, info?.openApiAppId,
            info?.openApiAppVersion, info?.openApiNonce, info?.openApiUserId,
            info?.openApiSign, FaceVerifyStatus.Mode.GRADE, info?.keyLicence
        )
        bundle.putSerializable("inputData", inputData)
        // SDK logging is turned off.
        bundle.putBoolean("isEnableLog", false)
        WbCloudFaceVerifySdk.getInstance().initSdk(this, bundle, object : WbCloudFaceVerifyLoginListener {
            override fun onLoginSuccess() {
                // The SDK result argument is not inspected. The outcome is confirmed by querying
                // with agreementNo, or with an empty string when info is null.
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(this@AuthorizationAgreeActivity) { result ->
                    val orderNo = info?.agreementNo ?: ""
                    // 确认最终核身结果
                    viewModel.faceVerifyRealPeopleResult(orderNo)
                    // The SDK is released after every attempt, on both the login-success and
                    // login-failure paths, before the button is re-enabled.
                    WbCloudFaceVerifySdk.getInstance().release()
                    binding.btnCertification.isEnabled = true
                }
            }

            override fun onLoginFailed(error: WbFaceError?) {
                // Kotlin's null-safe equals sends a null error or domain to the else branch.
                if (error?.domain.equals("WBFaceErrorDomainParams")) {
                    AppToast.show("传入参数有误！${error?.desc}")
                } else {
                    AppToast.show("登录刷脸sdk失败！${error?.desc}")
                }
                WbCloudFaceVerifySdk.getInstance().release()
                binding.btnCertification.isEnabled = true
            }
        })
    }

    private fun showPermissionRefusedDialog(message: String, requestCode: Int) {
        XPopup.Builder(this)
            .asCustom(
                BasePermissionRefusedDialog(this, message, requestCode){
                    PermissionUtils.openAppSettings(this@AuthorizationAgreeActivity)
                }
            )
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Closes this page only when request 1001 returns RESULT_OK. Other results are ignored.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            finish()
        }
    }

    override fun releaseResources() {}

    override fun onDestroy() {
        // Clears the teen-mode lock every time this page is destroyed.
        UserManager.getInstance().setTeenModeLocked(false)
        super.onDestroy()
    }

    private fun uploadAvatar(result: MediaResult) {
        // Only the first picked item is used, so the list must be non-empty.
        val filePath = result.list[0].compressPath
        AvatarUploader.upload(this, "avatar", filePath) { url ->
            viewModel.setAvatar(url)
        }
    }
}
