/*
 * Reacts to the customer-service staff connection result by uploading a log line with the code
 * whenever it isn't 200; a null entry also counts and logs code null.
 */
package app.common

import android.content.Context
import app.log.UserLog
import com.qiyukf.unicorn.api.event.EventCallback
import com.qiyukf.unicorn.api.event.UnicornEventBase
import com.qiyukf.unicorn.api.event.entry.ConnectionStaffResultEntry

class KefuEventListener : UnicornEventBase<ConnectionStaffResultEntry> {

    override fun onEvent(
        entry: ConnectionStaffResultEntry?,
        context: Context?,
        callback: EventCallback<ConnectionStaffResultEntry>?
    ) {
        if(entry?.code != 200) {
            UserLog.uploadLog("Kefu || 链接失败 code${entry?.code}")
        }
    }
}
