/*
 * Shows a centered popup for a VersionBean and runs its download. Each companion entry point makes
 * a fresh UpdateViewModel, observes versionState on the activity, and hands a successful
 * VersionBean to a different view-model method before calling getVersion(). showDialog builds the
 * popup, then onCreate binds the layout, fills the text, wires the buttons and sets the shared
 * isForceUpdating flag, which onDismiss clears. Forced updates hide "later", keep the dialog open
 * and show progress while downloading. Non-forced updates dismiss the dialog and download in the
 * background.
 */
package com.gallarex.say.common.dialog

import android.view.View
import androidx.activity.ComponentActivity
import com.gallarex.say.common.net.entity.VersionBean
import com.gallarex.say.common.util.AppToast
import com.gallarex.say.common.util.UpdateManager
import com.lxj.xpopup.core.CenterPopupView
import app.common.SPUtil
import app.config.AppConstants
import databinding.UpdateDialogBinding
import app.common.getScreenWidth
import click.setOnClick
import app.obronor.UpdateViewModel
import app.user.ActivityStack
import app.user.NavigationHelper
import com.lxj.xpopup.XPopup

typealias OnNextCallback = () -> Unit

class UpdateDialog(
    val activity: ComponentActivity,
    val bean: VersionBean,
    val onNext: OnNextCallback
) : CenterPopupView(activity) {

    /**
     * Assigned only in bindView(). Reading it earlier throws UninitializedPropertyAccessException,
     * and the click handlers read it through dialog.binding.
     */
    lateinit var binding: UpdateDialogBinding

    companion object {
        // True while a forced-update dialog is on screen
        var isForceUpdating: Boolean = false

        fun show(
            activity: ComponentActivity,
            force: Boolean = false,
            onUpdate: (VersionBean) -> Unit = {},
            onNext: OnNextCallback = {}
        ) {
            // The observer is attached before getVersion() is called. Its success branch passes
            // the force flag and both callbacks on to handleVersionResult.
            val viewModel = UpdateViewModel()
            viewModel.versionState.observeState(activity) {
                onSuccess { versionBean ->
                    viewModel.handleVersionResult(activity, versionBean, force, onUpdate, onNext)
                }
            }
            viewModel.getVersion()
        }

        /**
         * Same fetch pattern, but the result goes to viewModel.forceUpdate with no callbacks.
         */
        fun checkUpdate(activity: ComponentActivity) {
            val viewModel = UpdateViewModel()
            viewModel.versionState.observeState(activity) {
                onSuccess { versionBean ->
                    viewModel.forceUpdate(activity, versionBean)
                }
            }
            viewModel.getVersion()
        }

        /**
         * Same fetch pattern, forwarding only onUpdate to viewModel.checkUpdate.
         */
        fun appUpdate(activity: ComponentActivity, onUpdate: (VersionBean) -> Unit = {}) {
            val viewModel = UpdateViewModel()
            viewModel.versionState.observeState(activity) {
                onSuccess { versionBean ->
                    viewModel.checkUpdate(activity, versionBean, onUpdate)
                }
            }
            viewModel.getVersion()
        }

        fun showDialog(
            activity: ComponentActivity,
            bean: VersionBean,
            onNext: OnNextCallback = {}
        ) {
            // Neither an outside touch nor back dismisses the popup. It closes only through
            // dismiss() in this class: close, later, or a non-forced download.
            XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(UpdateDialog(activity, bean, onNext))
                .show()
        }

        /**
         * For a forced update, closing also exits the whole app. Otherwise only dismiss() is called.
         */
        private fun onExitClick(dialog: UpdateDialog, view: View) {
            dialog.dismiss()
            if (dialog.bean.isForce) {
                ActivityStack.instance.exitApp()
            }
        }

        private fun onFeedbackClick(view: View) {
            // Opens feedback with a fixed origin tag and leaves the dialog open.
            NavigationHelper.toFeedback(from = "更新弹窗来的")
        }

        private fun onDownloadClick(dialog: UpdateDialog, view: View) {
            // Makes the close button visible once a forced download starts, so the user can still
            // exit during the download.
            if (dialog.bean.isForce) {
                dialog.binding.close.visibility = View.VISIBLE
            }
            dialog.startDownload(dialog.binding, dialog.bean)
        }

        private fun onLaterClick(dialog: UpdateDialog, view: View) {
            // Writes false under a key equal to the version string, then dismisses and runs
            // onNext. This is reachable only for non-forced updates, because bindData hides
            // "later" when isForce is true.
            SPUtil.putBoolean(dialog.bean.version, false)
            dialog.dismiss()
            dialog.onNext()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Must run before bindData and bindClicks, because both read binding.
        bindView()
        bindData()
        bindClicks()
        // This is one static flag shared by all instances. onDismiss resets it to false, so a
        // dismissed non-forced dialog also leaves it false.
        isForceUpdating = bean.isForce
    }

    override fun onDismiss() {
        super.onDismiss()
        isForceUpdating = false
    }

    override fun getImplLayoutId(): Int {
        return AppConstants.layout.dialog_update
    }

    /**
     * Lets the popup be as wide as the screen.
     */
    override fun getMaxWidth(): Int {
        return getScreenWidth(context)
    }

    fun bindView() {
        binding = UpdateDialogBinding.bind(popupImplView)
    }

    fun bindData() {
        binding.title.text = bean.title
        binding.version.text = "${bean.version}版本"
        binding.info.text = bean.info
        // With "later" gone, a forced dialog offers only update, feedback and close.
        binding.later.visibility = if (bean.isForce) View.GONE else View.VISIBLE
    }

    fun bindClicks() {
        binding.close.setOnClick { onExitClick(this, it) }
        binding.update.setOnClick { onDownloadClick(this, it) }
        binding.feedback.setOnClick { onFeedbackClick(it) }
        binding.later.setOnClick { onLaterClick(this, it) }
    }

    fun startDownload(binding: UpdateDialogBinding, bean: VersionBean) {
        // Progress is only shown in the dialog for forced updates
        var progressCallback: (Float) -> Unit = { }
        if (bean.isForce) {
            binding.buttonLayout.visibility = View.GONE
            binding.progressLayout.visibility = View.VISIBLE
            progressCallback = { progress ->
                binding.progressBar.progress = if (progress > 100f) 100 else progress.toInt()
                if (progress >= 100f) {
                    binding.progressText.text = "下载完成，正在安装..."
                }
            }
        } else {
            // For a non-forced update, dismiss() is called before the download starts, and
            // progressCallback stays empty, so progress is ignored.
            AppToast.show("后台下载中...")
            dismiss()
        }
        // The lambda reads progressCallback each time it is called, so it uses whichever callback
        // was assigned above.
        UpdateManager(activity).download(bean.version, bean.url) { progressCallback(it) }
    }
}
