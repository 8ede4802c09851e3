package user

import android.app.Activity
import com.gallarex.say.common.base.BaseDialog

/** Tells a punished account why it cannot go on (the server's text), with the confirm button only. */
object PunishHelper {
    fun showPunishDialog(activity: Activity, data: String?) {
        BaseDialog.show(activity, content = data, isLeft = false)
    }
}
