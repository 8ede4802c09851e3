package user

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * Runs a fast-match answer once the call's permissions are granted: the microphone, and for a
 * video call the camera too.
 */
object MatchDialogUtils {

    fun runWithCheck(activity: FragmentActivity, block: () -> Unit) =
        request(activity, arrayOf(Manifest.permission.RECORD_AUDIO), block)

    fun runWithVideoCheck(activity: FragmentActivity, block: () -> Unit) =
        request(activity, arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA), block)

    private fun request(activity: FragmentActivity, permissions: Array<String>, block: () -> Unit) {
        XXPermissions.with(activity).permission(*permissions).request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                if (allGranted) block()
            }
        })
    }
}
