/*
 * Quick-greeting popup. showFromJson parses a BaseData payload and, if it recommends users, opens
 * the dialog on the top activity's UI thread. The user picks people in a three-column grid, and
 * confirm sends their ids through FastHeartRepo. On a successful reply the dialog plays any
 * returned gifts over the top activity's content view, schedules a profile-completion prompt when
 * the profile is unfinished, and dismisses itself.
 */
package com.gallarex.say.common.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.gallarex.say.common.base.BaseDialog
import com.gallarex.say.common.extension.setSpacing
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.BaseData
import com.gallarex.say.common.net.entity.FastHeartResponse
import com.gallarex.say.common.net.entity.UserBean
import com.gallarex.say.common.util.AppToast
import com.lxj.xpopup.core.CenterPopupView
import app.common.ApiProvider
import app.common.GiftHelper
import app.config.AppConstants
import databinding.FastHeartDialogBinding
import app.obronor.FastHeartRepo
import app.obronor.UserListAdapter
import com.google.gson.reflect.TypeToken
import app.user.ActivityStack
import com.lxj.xpopup.XPopup
import app.route.RouteNavigator
import launcher.CoroutineLauncher
import app.common.ResourceUtils
import click.setOnClick
import java.lang.ref.WeakReference

class FastHeartDialog(
    context: Context,
    val list: List<UserBean>
) : CenterPopupView(context) {

    /**
     * Built from the constructor list, so the grid shows exactly those users; the picked uids are
     * read back from it on confirm.
     */
    val adapter: UserListAdapter = UserListAdapter(list)
    val repository: FastHeartRepo by lazy { FastHeartRepo() }

    override fun getImplLayoutId(): Int {
        return AppConstants.Layout.dialog_fast_heart
    }

    /**
     * Caps the popup width at the screen width.
     */
    override fun getMaxWidth(): Int {
        return ResourceUtils.getScreenWidth(context)
    }

    override fun onCreate() {
        super.onCreate()
        val binding = FastHeartDialogBinding.bind(popupImplView)

        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(this@FastHeartDialog.context, 3)
            setSpacing( spacingDp = 13)
            adapter = this@FastHeartDialog.adapter
        }

        binding.btnConfirm.setOnClick { onConfirmClick(binding, it) }
    }

    /**
     * 确认发送：
     * 1）调用后端打招呼
     * 2）若返回 gift，则展示礼物特效
     * 3）若 isFinishInfo == false，延迟展示“完善信息”弹窗
     */
    private fun onConfirmClick(binding: FastHeartDialogBinding, view: View) {
        // Null uids are dropped first, so a pick made only of null ids counts as empty and shows
        // the toast.
        val pickedIds = adapter.getPickedUids().filterNotNull()
        if (pickedIds.isEmpty()) {
            AppToast.show("不能为空哦，请选择一个")
            return
        }

        // Runs in the popup's lifecycle scope; when isSuccess is false, this callback does nothing
        // and the popup stays open.
        CoroutineLauncher.launch(
            scope = this@FastHeartDialog.lifecycleScope,
            block = { repository.fastHeart(pickedIds) },
            onSuccess = { resp: ApiResponse<FastHeartResponse> ->
            if (resp.isSuccess) {
                val payload = resp.data
                if (payload != null) {
                    val giftList = payload.gift
                    if (!giftList.isNullOrEmpty()) {
                        val top = ActivityStack.getInstance().getTopActivity() // 当前顶层 Activity
                        if (top != null) {
                            val contentView: ViewGroup = top.findViewById(android.R.id.content)
                            // Gifts are drawn into the top activity's content view rather than
                            // into this popup, so they are not tied to the dismiss below.
                            GiftHelper.show(
                                container = contentView,
                                gifts = giftList.toMutableList(),
                                remainGreet = payload.leftGreetNum
                            )
                        }
                    }
                    if (!payload.isFinishInfoTrue()) {
                        // Waits 100 ms per picked user plus 3000 ms; pickedIds is never empty at
                        // this point, so 2 picks wait 200 + 3000 = 3200 ms.
                        val delayMs = 100L * pickedIds.size + if (pickedIds.isNullOrEmpty()) 0 else 3000
                        // Posted on this popup's root view, which is dismissed just below; the
                        // prompt is built with this popup's context.
                        binding.root.postDelayed({ showCompletionTip(this) }, delayMs)
                    }
                }
                dismiss()
            }
        })

    }

    /**
     * 展示“完善信息”提示弹窗
     */
    private fun showCompletionTip(dialog: FastHeartDialog) {
        BaseDialog.show(
            dialog.context,
            "已发送",
            "您的个人信息还不完善，会影响Ta对你的了解，完善信息还会增加曝光哦～",
            rightText = "完善信息",
            isLeft = false,
            onRightClick = EditProfileAction
        )
    }

    /**
     * A named function object, passed as the prompt's right-button action, that opens the profile
     * editor.
     */
    private object EditProfileAction : () -> Unit {
        override fun invoke() {
            RouteNavigator.navigate("/user/edit")
        }
    }

    companion object {
        var current: WeakReference<FastHeartDialog>? = null

        /**
         * Blank json, a null or empty recommend list, or no top activity each end without showing
         * anything.
         */
        fun showFromJson(json:String) {
            if (!json.isBlank()){
                val users = ApiProvider.gson.fromJson<BaseData>(json, object : TypeToken<BaseData>() {}.type)
                val recommend = users.recommend
                if (!recommend.isNullOrEmpty()){
                    val act = ActivityStack.getInstance().getTopActivity()
                    if (act != null) {
                        // runOnUiThread moves construction and show onto the main thread, whatever
                        // thread calls this.
                        act.runOnUiThread {
                            showDialog(act, recommend)
                        }
                    }
                }
            }
        }

        private fun showDialog(activity: FragmentActivity, list: List<UserBean>) {
            val dialog = FastHeartDialog(activity, list)
            // current is overwritten on every show and holds the dialog only weakly.
            current = WeakReference(dialog)
            XPopup.Builder(activity)
                .asCustom(dialog)
                .show()
        }
    }
}
