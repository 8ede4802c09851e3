/*
 * Fetches version info and routes it by its version, isForce and isUpdate flags. getVersion posts
 * the result into versionState. Callers then pass the bean to one of three handlers, which differ
 * in whether they show the dialog and whether onUpdate fires.
 */
package app.obronor

import androidx.activity.ComponentActivity
import app.common.VersionUtils
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.dialog.UpdateDialog
import com.gallarex.say.common.net.entity.VersionBean
import com.gallarex.say.common.util.AppToast
import unnamed.ApiLiveData

class UpdateViewModel : BaseViewModel() {

    /** 版本检查结果 */
    val versionState = ApiLiveData<VersionBean>()

    val repo by lazy { UpdateRepo() }

    fun getVersion() {
        launch({ repo.getVersion() }, versionState::setValue)
    }

    /**
     * 处理版本检查结果，决定是否展示更新弹窗。
     * @param onUpdate 仅在需要更新时回调
     */
    fun handleVersionResult(
        activity: ComponentActivity,
        bean: VersionBean,
        isManual: Boolean,
        onUpdate: (VersionBean) -> Unit,
        onNext: () -> Unit,
    ) {
        // A blank version leaves nothing to compare, so onNext runs in both cases and only a
        // manual check also shows a toast.
        if (bean.version.isNullOrBlank()) {
            if (isManual) { onNext(); AppToast.show("当前已是最新版本") } else onNext()
            return
        }
        // A manual check skips the version comparison and counts as new. For example, a manual
        // check with isUpdate true and isForce false still shows the dialog.
        val isNew = isManual || VersionUtils.isNewerVersion(bean.version, true)
        if (bean.isForce || (isNew && bean.isUpdate)) {
            UpdateDialog.showDialog(activity, bean, onNext = onNext)
        } else if (isManual && !bean.isUpdate) {
            AppToast.show("当前已是最新版本"); onNext()
        } else {
            onNext()
        }
        // This runs whenever isUpdate is true, including after the dialog was shown, so a caller
        // can get both.
        if (bean.isUpdate) onUpdate(bean)
    }

    /**
     * 强制更新或有新版本时弹出更新弹窗（不受 isUpdate 影响）。
     */
    fun forceUpdate(activity: ComponentActivity, bean: VersionBean) {
        if (bean.version.isNullOrBlank()) return
        val isNew = VersionUtils.isNewerVersion(bean.version, true)
        if (bean.isForce || isNew) {
            UpdateDialog.showDialog(activity, bean)
        }
    }

    /** 不弹窗，仅在需要更新时回调 onUpdate */
    fun checkUpdate(
        activity: ComponentActivity,
        bean: VersionBean,
        onUpdate: (VersionBean) -> Unit,
    ) {
        if (bean.version.isNullOrBlank()) return
        val isNew = VersionUtils.isNewerVersion(bean.version, true)
        if (isNew && bean.isUpdate) onUpdate(bean)
    }
}
