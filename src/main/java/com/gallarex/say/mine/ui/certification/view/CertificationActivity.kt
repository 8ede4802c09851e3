/*
 * Runs real-name verification: the user enters a name and ID number, a local format check gates
 * the submission to the view model, and the view model's response carries the parameters for the
 * Tencent face-verification SDK. When the SDK's verify flow completes, the agreement number is
 * handed back to the view model to check the result. A success on the view model's update state
 * caches the entered identity per user, flags the cached user info and returns RESULT_OK. Submit
 * is disabled while a request is in flight and re-enabled on every error, failure and SDK callback
 * path.
 */
package com.gallarex.say.mine.ui.certification.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.widget.addTextChangedListener
import app.common.ResourceUtils
import click.setOnClick
import ralteria.vm.CertificationViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.base.BaseDialog
import com.gallarex.say.common.http.entity.HttpError
import com.gallarex.say.common.net.entity.IdCardRequest
import com.gallarex.say.common.net.entity.RealPeopleCertifyInfoResponse
import com.gallarex.say.common.util.AppToast
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus
import app.user.UserManager
import com.hefeizhigang.banai.R
import xk.ActivityCertificationBinding
import app.common.IdCardValidator
import app.common.KeyboardUtils
import app.common.LocalCache

@Route(path = "/user/realName")
class CertificationActivity : BaseActivity<ActivityCertificationBinding>() {
    /**
     * Compared in onActivityResult, where a matching code with RESULT_OK closes this screen as
     * well.
     */
    private val requestCode: Int = 1000
    /**
     * Passed to certify, with null sent as an empty string.
     */
    var verifyCode: String? = null
    val viewModel by viewModels<CertificationViewModel>()

    // Submit is enabled only once a name and an ID number of plausible length are entered
    private val inputChangeListener = { _: Editable? ->
        binding.tvError.text = ""
        binding.btnSubmit.isEnabled =
            (binding.etName.text.toString().length > 1 &&
                binding.etIdNum.text.toString().length >= 15)
    }

    override fun initView() {
        binding.titleBar.setIvBackClick {
            finish()
        }
        binding.etName.addTextChangedListener(afterTextChanged = inputChangeListener)
        binding.etIdNum.addTextChangedListener(afterTextChanged = inputChangeListener)
        binding.btnSubmit.setOnClick {
            submitInfo()
        }
        // Only the keyboard type becomes numeric; the field's displayed text is not transformed.
        binding.etIdNum.setRawInputType(InputType.TYPE_CLASS_NUMBER)
        binding.layoutContent.setOnClickListener {
            KeyboardUtils.hideKeyboard(it)
            binding.tvError.text = ""
        }
        // The key matches the one written on update success, so a user who completed verification
        // sees their earlier name and ID prefilled; a cache miss leaves both fields empty.
        LocalCache
            .get(
                "idCardInfo2" + UserManager.getInstance().getUid(),
                IdCardRequest::class.java,
            )?.apply {
                binding.etName.setText(name)
                binding.etIdNum.setText(idNumber)
            }
    }

    override fun observeViewModel() {
        viewModel.responseState().observeState(this) {
            // The certify response feeds straight into the face-verification SDK.
            onSuccess {
                startFaceVerify(it)
            }
            // Codes not matched below show nothing, but submit is still re-enabled.
            onError { code, msg ->
                when (code) {
                    HttpError.VIEW_ERROR.code -> {
                        binding.tvError.visibility = View.VISIBLE
                        binding.tvError.text =
                            msg
                    }

                    // Two server codes share the same gender-mismatch dialog, and a built-in
                    // message is used only when the server sends an empty or null one.
                    HttpError.SEX_ERROR.code, HttpError.SEX_ERROR_2.code, ->
                        BaseDialog.show(
                            this@CertificationActivity,
                            "性别不符",
                            msg.isNullOrEmpty()
                                .let {
                                    if (it) {
                                        "身份信息性别和当前账号性别不一致，请确认身份信息是账号本人"
                                    } else {
                                        msg
                                    }
                                },
                        )

                    // Shown with no title; the server's message takes priority over the built-in
                    // under-18 text.
                    HttpError.SEX_ERROR_3.code ->
                        BaseDialog.show(
                            this@CertificationActivity,
                            null,
                            msg.isNullOrEmpty()
                                .let {
                                    if (it) {
                                        "身份信息不满18岁，无法完成实名认证，请更换身份信息"
                                    } else {
                                        msg
                                    }
                                },
                        )
                }
                // Undoes the disable done in submitInfo so the user can correct input and retry.
                binding.btnSubmit.isEnabled = true
            }
            onFailure {
                binding.btnSubmit.isEnabled = true
            }
        }
        viewModel.updateState().observeState(this) {
            onSuccess {
                // Stores the request the view model used, under the same per-user key read in
                // initView.
                LocalCache.put("idCardInfo2" + UserManager.getInstance().getUid(), viewModel.idCardRequest)
                UserManager.getInstance().getUserInfo()?.idCardState = 1
                UserManager.getInstance().getUserInfo()?.avatarStatus = 1
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    /**
     * A null response makes every InputData field null rather than aborting, leaving the SDK login
     * to report the problem.
     */
    private fun startFaceVerify(response: RealPeopleCertifyInfoResponse?) {
        val bundle =
            Bundle().apply {
                putSerializable(
                    "inputData",
                    WbCloudFaceVerifySdk.InputData(
                        response?.faceId,
                        response?.agreementNo,
                        response?.openApiAppId,
                        response?.openApiAppVersion,
                        response?.openApiNonce,
                        response?.openApiUserId,
                        response?.openApiSign,
                        FaceVerifyStatus.Mode.GRADE,
                        response?.keyLicence,
                    ),
                )
                // Turns SDK logging off.
                putBoolean("isEnableLog", false)
            }

        WbCloudFaceVerifySdk.getInstance().initSdk(
            this,
            bundle,
            object : WbCloudFaceVerifyLoginListener {
                override fun onLoginFailed(error: WbFaceError?) {
                    // The nullable equals is false when error is null, so a missing error falls
                    // through to the generic login-failure toast.
                    if (error?.domain.equals("WBFaceErrorDomainParams")) {
                        AppToast.show("传入参数有误！${error?.desc}")
                    } else {
                        AppToast.show("登录刷脸sdk失败！${error?.desc}")
                    }
                    // The SDK is released on failure, so the next submit starts a fresh init.
                    WbCloudFaceVerifySdk.getInstance().release()
                    binding.btnSubmit.isEnabled = true
                }

                override fun onLoginSuccess() {
                    WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(
                        this@CertificationActivity,
                    ) {
                        // The SDK's result is not read here; the outcome is checked through the
                        // view model by agreement number, empty if absent.
                        viewModel.checkFaceResult(response?.agreementNo ?: "")
                        WbCloudFaceVerifySdk.getInstance().release()
                        binding.btnSubmit.isEnabled = true
                    }
                }
            },
        )
    }

    /**
     * Disabling submit before certify prevents duplicate requests until a response or SDK callback
     * re-enables it.
     */
    private fun submitInfo() {
        val userName = binding.etName.text.toString()
        val userIdCard = binding.etIdNum.text.toString()
        if (IdCardValidator.isValid(userIdCard)) {
            binding.btnSubmit.isEnabled = false
            viewModel.certify(userIdCard, userName, verifyCode ?: "")
        } else {
            binding.tvError.visibility = View.VISIBLE
            // Shown inline; the text is cleared again by any edit or a tap on the content area.
            binding.tvError.text = ResourceUtils.getString(this, R.string.id_card_format_error)
        }
    }

    // A short tap anywhere hides the soft keyboard
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_UP -> {
                // For example, down at 1000 ms and up at 1080 ms gives 80 ms and hides the
                // keyboard, while 150 ms leaves it open; the event is still dispatched normally
                // either way.
                val pressDuration = ev.eventTime - ev.downTime
                if (pressDuration < 100) {
                    KeyboardUtils.hideKeyboard(binding.root)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun moveCursorToStart() {
        // Places the name field's cursor at its first character.
        binding.etName.setSelection(0)
    }

    override fun inflateBinding(): ActivityCertificationBinding {
        return ActivityCertificationBinding.inflate(layoutInflater)
    }
}
