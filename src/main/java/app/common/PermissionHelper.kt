/*
 * Checks runtime permission state and shows one explanatory tip for the permissions an action
 * still lacks. showPermissionTips maps each ungranted permission to a group label, then maps that
 * label to a description, merging permissions that share a label. It then passes the joined title
 * and message to a tip view.
 */
package app.common

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.gallarex.say.common.view.PermissionTipView

object PermissionHelper {

    // 是否已授予该权限
    fun isPermissionGranted(context: Context, permissionStr: String) =
        (ContextCompat.checkSelfPermission(context, permissionStr) == PackageManager.PERMISSION_GRANTED)

    fun getPermissionStatus(act: Activity, p: String): Int {
        // 0 means granted and 1 means a rationale should be shown. 2 covers both never asked and
        // denied permanently, since shouldShowRequestPermissionRationale returns false in both
        // cases.
        return if (isPermissionGranted(act, p)) 0
        else if (ActivityCompat.shouldShowRequestPermissionRationale(act, p)) 1 else 2
    }

    /**
     * Permissions sharing a label, such as read and write storage, collapse into one entry.
     * Unlisted permissions get no tip.
     */
    private val PERMISSION_NAMES = hashMapOf(
        Manifest.permission.CAMERA to "相机",
        Manifest.permission.RECORD_AUDIO to "麦克风",
        Manifest.permission.WRITE_EXTERNAL_STORAGE to "存储",
        Manifest.permission.READ_EXTERNAL_STORAGE to "存储",
        Manifest.permission.READ_PHONE_STATE to "电话",
        Manifest.permission.ACCESS_COARSE_LOCATION to "位置",
        Manifest.permission.ACCESS_FINE_LOCATION to "位置",
    )

    // 各权限分组的使用说明
    private val PERMISSION_DESCRIPTIONS = hashMapOf(
        "相机" to "仅用于拍摄照片作为头像和封面上传、发送图片、头像或真人认证、视频通话时录制视频。",
        "麦克风" to "仅用于发送语音消息、上传语音签名、音视频通话需要。",
        "存储" to "用于APP正常运行，需要获取或保存照片、媒体内容和数据文件至手机。",
        "电话" to "用于一键登录、读取网络状态和数据统计。",
        "位置" to "根据当前你所在的位置，仅用于为你匹配附近的用户，个人主页等基本信息的展示。"
    )

    // 展示权限使用说明
    fun showPermissionTips(context: Context, vararg permissions: String) {
        val newPermissions = permissions.filter { permission ->
            !isPermissionGranted(context, permission)
        }.toTypedArray()

        val joinDesc = hashMapOf<String, String>()
        newPermissions.forEach { permission ->
            val permissionName = PERMISSION_NAMES[permission] ?: return@forEach
            val description = PERMISSION_DESCRIPTIONS[permissionName] ?: return@forEach
            joinDesc[permissionName] = description
        }

        // Nothing is shown when every permission is already granted or none of them is listed.
        if (joinDesc.isNotEmpty()) {
            var title = ""
            var message = ""
            // HashMap order is unspecified, so labels may not follow argument order. Two labels A
            // and B build "A、B、", which is trimmed to "A、B" before the suffix is added.
            joinDesc.forEach { (k, v) ->
                title = "$title$k、"
                message = "$message$v\n"
            }

            title = title.removeSuffix("、") + "权限使用说明"
            PermissionTipView.show(
                context, title, message,
            )
        }
    }
}
