/*
 * Turns XXPermissions' two callbacks into one block that takes the permission list and an
 * all-granted flag, and checks a single permission.
 */
package app.permission

import android.content.Context
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * Requests the permissions and hands back the list the answer concerns and whether all were
 * granted: (granted, true) when all are, else (denied, false).
 */
fun XXPermissions.requestPermission(block: (List<String>?, Boolean) -> Unit) {
    request(object : OnPermissionCallback {
        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) = block(permissions, allGranted)
        // The block gets false for any denial, whether or not the user chose not to be asked
        // again.
        override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) = block(permissions, false)
    })
}

fun hasPermission(context: Context, permission: String): Boolean = XXPermissions.isGranted(context, permission)

object PermissionRequester {
    fun requestWith(request: XXPermissions, block: (List<String>?, Boolean) -> Unit) = request.requestPermission(block)
}
