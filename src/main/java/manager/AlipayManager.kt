/*
 * Every call starts a coroutine in a new MainScope that nothing here cancels. The SDK task runs on
 * the IO dispatcher, and the callback then runs on the main thread. Only the result map's
 * resultStatus decides whether the answer is a success.
 */
package manager

import android.app.Activity
import android.content.Context
import app.log.LogManager
import app.log.LogType
import com.alipay.sdk.app.AuthTask
import com.alipay.sdk.app.PayTask
import com.gallarex.say.common.net.entity.PayInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.AppInstallChecker

/**
 * Alipay: pays an order (the order string of PayInfoBean) and authorises the account to bind. The SDK
 * blocks, so it runs off the main thread; the answer comes back on the main thread. "9000" is a paid
 * order (or a granted auth).
 */
class AlipayManager {

    fun pay(activity: Activity, info: PayInfoBean, onResult: (Boolean) -> Unit) {
        MainScope().launch {
            // payV2 returns a map of strings, and the whole map is logged on the next line.
            val result = withContext(Dispatchers.IO) { PayTask(activity).payV2(info.order, true) }
            LogManager.log(LogType.recharge, "Recharge AlipayManager-->result:$result")
            // Every status other than the success code, including a cancel, gives false.
            onResult(result["resultStatus"] == "9000")
        }
    }

    /**
     * Another name for pay.
     */
    fun startPay(activity: Activity, info: PayInfoBean, onResult: (Boolean) -> Unit) = pay(activity, info, onResult)

    /** Authorises with the signed auth info; onCode gets the auth code, or null when not granted. */
    fun auth(activity: Activity, authInfo: String, onCode: (String?) -> Unit) {
        MainScope().launch {
            val result = withContext(Dispatchers.IO) { AuthTask(activity).authV2(authInfo, true) }
            // The result field is a list of key=value pairs joined by "&". For
            // "success=true&auth_code=ab12&user_id=1" the code is "ab12". With no auth_code pair,
            // or no result field, the code is null.
            val code = result["result"]?.split("&")?.firstOrNull { it.startsWith("auth_code=") }?.substringAfter("=")
            // The code is passed on only with the success status; any other status gives null,
            // even when a code was parsed.
            onCode(if (result["resultStatus"] == "9000") code else null)
        }
    }

    companion object {
        fun isInstalled(context: Context): Boolean = AppInstallChecker.isAlipayInstalled(context)
    }
}
