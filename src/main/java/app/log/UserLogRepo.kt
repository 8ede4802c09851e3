/*
 * Builds UserLogRequest bodies and sends them through ApiClient.userApi.uploadLog inside
 * BaseRepository's request wrapper. pushEvent fills an event record with the device token, model,
 * channel, OS release, network type and encoded user agent. uploadLog sends a request carrying
 * only the log text.
 */
package app.log

import android.os.Build
import android.webkit.WebSettings
import app.api.ApiClient
import app.common.NetworkUtil
import app.config.AppSettings
import app.base.BaseRepository
import app.user.CommonConfigManager
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.net.entity.UserLogRequest
import java.net.URLEncoder

class UserLogRepo : BaseRepository() {

    suspend fun pushEvent(eventId: Int, code: String?, value: String?) = request {
        val data = UserLogRequest().apply {
            deviceToken = CommonConfigManager.getDeviceToken() ?: ""
            model = Build.MODEL

            // Comparing with true makes a null setting count as not agreed, so device2 and device3
            // stay unset.
            if (AppSettings.isAgreedProtocol == true) {
                device3 = AppSettings.DeviceId ?: ""
                device2 = AppSettings.umDeviceID ?: ""
            }

            this.eventId = eventId
            this.code = code
            this.value = value
            channel = AppSettings.channelName
            osv = "1.5.6"
            sysV = Build.VERSION.RELEASE
            network = NetworkUtil.getNetworkType(BaseApplication.instance)
            tt_ua = userAgent
        }
        ApiClient.userApi.uploadLog(data)
    }

     suspend fun uploadLog(log: String) = request {
         val request = UserLogRequest()
         request.log = log
         ApiClient.userApi.uploadLog(request)
     }

    /**
     * Computed once, on first use by pushEvent, then reused. UTF-8 URL encoding turns spaces into
     * + and slashes into %2F.
     */
    private val userAgent: String by lazy {
        URLEncoder.encode(WebSettings.getDefaultUserAgent(BaseApplication.instance), "utf-8")
    }
}
