/*
 * A lazy singleton with one pending flag: setNeedShow raises it, and show uses it up.
 */
package app.user

import com.gallarex.say.common.base.BaseDialog
import com.hefeizhigang.banai.R

/** A prompt the server marks for showing (socket 1013): shown once on the top screen, then cleared. */
class PromptManager private constructor() {

    private var needShow = false

    fun setNeedShow(needShow: Boolean) {
        this.needShow = needShow
    }

    companion object {
        val instance: PromptManager by lazy { PromptManager() }

        fun show() {
            if (!instance.needShow) return
            // The flag is cleared only after a top screen is found, so with no screen the prompt
            // waits for the next show call.
            val activity = ActivityStack.instance.topActivity() ?: return
            instance.needShow = false
            BaseDialog.show(activity, content = activity.getString(R.string.socket_prompt_content), isLeft = false)
        }
    }
}
