/*
 * Receives the push SDK's registration result and passes a usable registration id to
 * PushTokenReporter, which stores it and reports it straight away.
 */
package heytap

import android.content.Context
import com.heytap.msp.push.callback.ICallBackResultService
import push.PushTokenReporter

/** The OPPO push registration result: a registration id (code 0) is reported as the push token. */
class HeytapPushCallback : ICallBackResultService {

    /**
     * Keeps the application context, so an activity passed to attach is not held. onRegister does
     * not read it.
     */
    private var context: Context? = null

    fun attach(context: Context) {
        this.context = context.applicationContext
    }

    override fun onRegister(responseCode: Int, registerID: String?) {
        // A non-zero code, or a null or empty id, is dropped with no retry.
        if (responseCode == 0 && !registerID.isNullOrEmpty()) {
            PushTokenReporter.getInstance().setToken(registerID)
            PushTokenReporter.getInstance().report()
        }
    }
}
