/*
 * Turns failed API results and request exceptions into reactions the user sees.
 * handlingApiExceptions branches on a server code to log out, open recharge or verification
 * dialogs, stay silent, or toast the message. handlingExceptions maps thrown network and parsing
 * errors to a toast or to nothing. @file:JvmName keeps HttpErrorKt as the Java class name.
 */
@file:JvmName("HttpErrorKt")

package com.gallarex.say.common.http.entity

import app.log.DebugLog
import app.log.UserLog
import app.config.H5Urls
import app.net.NetworkException
import app.net.ServerException
import app.user.ActivityStack
import app.user.CommonConfigManager
import app.user.LoginHelper
import app.user.MessageDialogs
import app.user.NavigationHelper
import com.gallarex.say.common.dialog.BuyDiamondListDialog
import com.gallarex.say.common.net.entity.BuyDiamondDialogFrontPage
import com.gallarex.say.common.net.entity.BuyDiamondDialogType
import com.gallarex.say.common.util.AppToast
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import org.json.JSONException

/**
 * deal1998 ： 是否要处理1998特殊处理
 * showErrorMsg: 统一处理错误信息
 */
fun handlingApiExceptions(
    deal1998: Boolean = true,
    showErrorMsg: Boolean = true,
    code: Int?,
    errorMsg: String?
): Unit? {
    // Branches are tested in order and the first match wins. A null code matches none of the named
    // codes and falls through to the toast branch.
    when {
        code == HttpError.TOKEN_EXPIRE.code -> {
            DebugLog.e("logout", "http token expire")
            UserLog.uploadLog("Logout || http token expire")
            LoginHelper.logout()
        }
        // 以下错误码在此不做处理
        code == HttpError.VIEW_INPUT_ERROR.code ||
        code == HttpError.VIEW_ERROR.code ||
        code == HttpError.VIEW_MONEY_BIT_ERROR.code ||
        code == HttpError.VIEW_MONEY_ENOUGH_ERROR.code ||
        code == HttpError.INVALID_USER.code ||
        code == HttpError.SEX_ERROR.code ||
        code == HttpError.SEX_ERROR_2.code ||
        code == HttpError.SEX_ERROR_3.code ||
        code == HttpError.VIP_SETTING_ERROR.code ||
        code == HttpError.SEND_COMMON_WORDS.code ||
        code == HttpError.INVITE_TIMEOUT.code ||
        code == HttpError.FEED_NOT_FOUND.code -> {

        }

        // When deal1998 is false, this code gets no reaction at all, not even the toast.
        code == HttpError.CASH_NOT_ENOUGH_ERROR.code -> {
            if (deal1998) {
                CommonConfigManager.loadRechargeType {
                    // A nativePay of 1 opens the in-app dialog. Any other value shows a toast and
                    // opens the recharge web page.
                    if (it.nativePay == 1) {
                        // 客户端原生内购弹窗
                        BuyDiamondListDialog.show(
                            frontPage = BuyDiamondDialogFrontPage.UNKNOWN_GO.frontPage,
                            type = BuyDiamondDialogType.UNKNOWN.type
                        )
                    } else {
                        AppToast.show("钻石不足，请充值")
                        val link = H5Urls.getRechargeUrl()
                        NavigationHelper.openWebPage(link)
                    }
                }
            }
        }
        code == HttpError.VIEW_NEED_AVATAR_CERTIFICATION.code -> {
            // With no top activity, the function returns null instead of Unit and shows nothing.
            // The real-name branch below does the same.
            val act = ActivityStack.getInstance().getTopActivity() ?: return null
            MessageDialogs.showAvatarCertificationDialog(act, errorMsg)
        }
        code == HttpError.VIEW_NEED_REAL_NAME.code -> {
            val act = ActivityStack.getInstance().getTopActivity() ?: return null
            MessageDialogs.showRealNameDialog(act, errorMsg)
        }
        code == HttpError.MUST_BIND_PHONE.code -> {
            MessageDialogs.showBindPhoneDialog(errorMsg, false)
        }
        else -> {
            // When showErrorMsg is false, unmatched codes are dropped silently. errorMsg may be
            // null here.
            if (showErrorMsg) {
                AppToast.show(errorMsg)
            }
        }
    }
    return Unit
}

/**
 * Unlisted exception types produce no toast, and neither do cancellation, network, server or JSON
 * errors.
 */
fun handlingExceptions(e: Throwable) {
    when {
        e is SocketTimeoutException -> {
            AppToast.show("连接超时")
        }
        e is ConnectException || e is UnknownHostException -> {
            AppToast.show("无网络")
        }
        e is CancellationException -> {
            //不需要处理
        }
        e is NetworkException || e is ServerException -> {
            // 网络错误&服务器错误，不展现出来
        }
        e is JSONException -> { // JSON解析错误
        }
        // Retrofit raises HttpException for non-2xx HTTP responses, and these get a generic toast.
        e is HttpException -> { // 服务器直接返回的错误码
            AppToast.show("网络开小差啦~")
        }
    }
}
