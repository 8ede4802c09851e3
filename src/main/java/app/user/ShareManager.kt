/*
 * A lazy singleton whose flows only open other screens. share opens ShareDialog with the invite
 * URL and the app name as the title. verifyRealName routes to "/user/realName", and startVerify
 * forwards to it.
 */
package app.user

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.config.H5Urls
import app.route.RouteNavigator
import com.gallarex.say.common.dialog.ShareDialog
import com.gallarex.say.common.net.entity.ShareBean
import com.hefeizhigang.banai.R
import kotlinx.coroutines.CoroutineScope

/** The third-party flows started from the settings: sharing the app and real-name verification. */
class ShareManager private constructor() {

    /** Shares the app's invitation page through the share panel (Umeng). */
    fun share(activity: FragmentActivity, scope: CoroutineScope) {
        ShareDialog.show(activity, ShareBean(shareUrl = H5Urls.inviteUrl, shareTitle = activity.getString(R.string.app_name)))
    }

    /** Real-name verification: the name and ID form, then the face check. */
    fun verifyRealName(activity: Activity) {
        RouteNavigator.navigate("/user/realName")
    }

    fun startVerify(activity: Activity) = verifyRealName(activity)

    companion object {
        // Built on the first getInstance call; every later call returns that same instance.
        private val shared by lazy { ShareManager() }

        fun getInstance(): ShareManager = shared
    }
}
