/*
 * Intercepts permission-request and permission-denied events from the Unicorn customer-service
 * SDK. onEvent does nothing when the context is a finishing Activity, either directly or wrapped
 * in a ContextWrapper. Otherwise it maps the event's scenesType to storage or camera permissions,
 * has PermissionHelper show tips and reports success to the SDK callback. onDenyEvent picks a
 * dialog image by scene and, unless AppSettings.isHuawei is set, calls showRefusedDialog, whose
 * confirm button opens the app settings screen.
 */
package app.common

import android.Manifest.permission
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import app.config.AppSettings
import com.hefeizhigang.banai.R
import com.gallarex.say.common.dialog.BasePermissionRefusedDialog
import com.qiyukf.unicorn.api.event.EventCallback
import com.qiyukf.unicorn.api.event.UnicornEventBase
import com.qiyukf.unicorn.api.event.entry.RequestPermissionEventEntry
import com.lxj.xpopup.XPopup

/**
 * 七鱼客服SDK权限事件处理器，用于拦截权限申请事件并管理权限请求
 *
 * 该处理器负责在SDK需要拍照或文件访问权限时进行拦截和处理，
 * 根据不同的使用场景申请相应的权限，并在拒绝权限时显示提示对话框。
 *
 * @see UnicornEventBase
 * @see RequestPermissionEventEntry
 */
class PermissionEventHandler : UnicornEventBase<RequestPermissionEventEntry?> {

    /**
     * 处理权限请求事件
     *
     * 当SDK需要申请权限时触发此方法，根据不同的使用场景申请相应的权限
     * 如：拍照相关逻辑会走这里
     *
     * @param iUSContext 上下文对象
     * @param eventEntry 权限事件实体，包含场景类型等信息
     * @param callback 回调函数，在事件处理完成后调用
     */
    override fun onEvent(eventEntry: RequestPermissionEventEntry?,
                         iUSContext: Context?,
                         callback: EventCallback<RequestPermissionEventEntry?>?) {
        // 检查Activity的生命周期状态，Activity正在结束时不处理
        if (iUSContext is Activity) {
            // Returning early here also skips onProcessEventSuccess, so the SDK gets no success
            // callback for this event.
            if (iUSContext.isFinishing) {
                return
            }
        } else if (iUSContext is ContextWrapper) {
            // Only one level of wrapping is checked, so a wrapper around another wrapper is not
            // detected and the event goes on.
            if (iUSContext.baseContext is Activity) {
                if ((iUSContext.baseContext as Activity).isFinishing) {
                    return
                }
            }
        }

        // 根据场景类型申请相应的权限
        when (eventEntry?.scenesType) {
            // Scenes 0 and 2 to 6 are storage scenes. A null eventEntry makes the subject null and
            // falls into else, so no tips are shown but success is still reported.
            0, 2, 3, 4, 5, 6 -> {
                // 读写外部存储权限
                PermissionHelper
                    .showPermissionTips(iUSContext!!, permission.READ_EXTERNAL_STORAGE,
                        permission.WRITE_EXTERNAL_STORAGE)
            }

            // Scenes 1 and 7 ask only for the camera permission.
            1, 7 -> {
                // 相机权限
                PermissionHelper
                    .showPermissionTips(iUSContext!!, permission.CAMERA)
            }

            else -> {}
        }

        // 通知SDK事件处理完成
        callback?.onProcessEventSuccess(eventEntry)
    }
    /**
     * 处理权限被拒绝事件
     *
     * 当用户拒绝权限时触发此方法，
     * 华为设备不显示对话框，其他设备显示引导对话框
     *
     * @param iUSContext 上下文对象，用于显示UI
     * @param eventEntry 权限事件实体，包含场景类型等信息
     * @return 始终返回true
     */
    override fun onDenyEvent(iUSContext: Context?,
                             eventEntry: RequestPermissionEventEntry?): Boolean {
        // 默认图片资源ID和提示文案ID
        var imageRes = R.mipmap.ic_permission_refused
        // No branch reassigns toastId, so every scene shows the same message and only imageRes
        // varies.
        var toastId = R.string.permission_refused_tip
        // 根据场景类型选择不同的图片，相机场景再次申请相机权限
        when (eventEntry?.scenesType) {
            // Storage scenes swap the default image, so scenesType 3 shows ic_permission_storage.
            0, 2, 3, 4, 5, 6 -> {
                imageRes = R.mipmap.ic_permission_storage
            }

            // Camera scenes keep the default image and show the camera tips again. For scenesType
            // 1 or 7, both the tips and the refused dialog can appear.
            1, 7 -> {
                PermissionHelper
                    .showPermissionTips(iUSContext!!, permission.CAMERA)
            }

            else -> {}
        }
        // 如果不是华为设备，显示权限拒绝提示对话框
        if (!AppSettings.isHuawei) {
            // 获取本地化的提示消息
            val message = iUSContext?.getString(toastId)
            // 如果上下文不为空且消息不为空，则显示权限拒绝对话框
            if (message != null && iUSContext != null) {
                // The method returns true whether or not the dialog was shown, including when
                // AppSettings.isHuawei is true or the context is null.
                showRefusedDialog(iUSContext, message, imageRes)
            }
        }
        // 表示事件已处理
        return true
    }

    /**
     * 显示权限被拒绝的提示对话框
     *
     * 当用户拒绝权限时，显示一个提示对话框，引导用户前往设置页面开启权限
     *
     * @param context 上下文对象
     * @param toastMessage 提示消息文本
     * @param imageRes 对话框图片资源ID
     */
    fun showRefusedDialog(context: Context?, toastMessage: String, imageRes: Int) {
        // 弹出对话框，提示用户前往设置页面开启权限
        XPopup.Builder(context)
            // 使用自定义的权限拒绝对话框
            .asCustom(BasePermissionRefusedDialog(context!!, toastMessage, imageRes, onConfirm = {
                // 打开应用设置页面
                AppSettingsOpener.open(context)
            }))
            // 显示对话框
            .show()
    }
}
