/*
 * Keeps the Application passed to init, which later backs the upload-success toast. logWithTag
 * feeds log by joining the tag and message.
 */
package app.log

import android.app.Application
import android.widget.Toast

object LogManager {

    var application: Application? = null

    fun init(
        application: Application,
        appKey: String,
        appSecret: String,
        rsaPublicKey: String,
        channel: String,
        userId: String
    ) {
        this.application = application
    }

    fun log(type: LogType, content: String) {
        
    }

    fun setUserId(userId: String) {

    }

    fun uploadSuccess(comment: String) {
        // runCatching swallows any exception thrown while building or showing the toast.
        runCatching {
            Toast.makeText(application, "日志上传成功", Toast.LENGTH_LONG).show()
        }
    }

    fun logWithTag(type: LogType, tag: String, message: String) {
        // Concatenates with no separator, so tag "Net" and message "ok" give "Netok".
        log(type, tag + "" + message)
    }
}
