/*
 * A lazy singleton holding one pending message: setData stores or replaces it, and show uses it
 * up.
 */
package app.user

import android.app.Activity
import com.gallarex.say.common.base.BaseDialog
import com.gallarex.say.common.net.entity.SocketDataBean

/** The message popup a socket message (1007) asks for: its data is kept, then shown on a screen. */
class SocketPopupManager private constructor() {

    private var data: SocketDataBean? = null

    fun setData(data: SocketDataBean?) {
        this.data = data
    }

    /** Shows the kept message (msg as title, content as text) once, with a single confirm button. */
    fun show(activity: Activity) {
        val bean = data ?: return
        // Cleared before the dialog shows, so a second show does nothing until setData supplies a
        // new message. A later setData before show overwrites the earlier message.
        data = null
        BaseDialog.show(activity, title = bean.msg, content = bean.content, isLeft = false)
    }

    companion object {
        val instance: SocketPopupManager by lazy { SocketPopupManager() }
    }
}
