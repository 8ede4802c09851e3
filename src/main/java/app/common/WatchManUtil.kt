/*
 * Supplies device identifiers and tokens to other code. getWatchManToken suspends until an OAID is
 * known and resumes with it, taking the stored value from AppSettings or else requesting one
 * through OaidHelper. requestWatchManToken delegates to WatchManTokenSource, and both the blocking
 * helper and the IM helper go through it.
 */
package app.common

import android.app.Application
import app.config.AppSettings
import app.user.CommonConfigManager
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.net.entity.CloudCustomData
import com.netease.mobsec.WatchMan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import mc.OaidHelper
import mc.OaidListener
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object WatchManUtil {
    fun initialize(context: Application) {
    }

    suspend fun getWatchManToken(): String {
        return suspendCoroutine { result ->
            if (AppSettings.OaId.isNullOrEmpty()){
                OaidHelper.requestOaid(BaseApplication.instance, object : OaidListener {
                    // On success, a device id derived from the OAID and the OAID itself are saved
                    // to AppSettings before the caller resumes.
                    override fun onSuccess(oaid: String) {
                        val deviceId = DeviceIdGenerator.createDeviceId(oaid)
                        AppSettings.setDeviceId(deviceId)
                        AppSettings.setOaid(oaid)
                        result.resume(oaid)
                    }

                    override fun onError(e: Exception) {
                        // A failed request resumes with an empty string rather than an exception.
                        result.resume("")
                    }
                })
            }else{
                result.resume(AppSettings.OaId.orEmpty())
            }
        }
    }

    suspend fun requestWatchManToken():String {
        return WatchManTokenSource.getToken()
    }

    fun getWatchManTokenBlocking() = runBlocking {
        requestWatchManToken()
    }

    suspend fun setImYidunToken(scope: CoroutineScope,cloudCustomData: CloudCustomData){
        val config = CommonConfigManager.fetchAppConfigSuspend(scope)
        // The token is fetched only when the app config enables it; a null config leaves
        // cloudCustomData untouched.
        if (config?.IMIsYiDun == 1){
            cloudCustomData.yidun_token = requestWatchManToken()
        }
    }

    fun setSeniorCollectStatus(status: Boolean) {
        WatchMan.setSeniorCollectStatus(status)
    }
}
