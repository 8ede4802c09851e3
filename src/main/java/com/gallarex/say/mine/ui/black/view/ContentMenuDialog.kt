/*
 * A popup anchored to a view offers to remove one black-list entry. Tapping remove opens a
 * confirmation dialog; confirming runs the inner view model, which sends the repository's network
 * request. On a successful result the popup is dismissed, the caller's callback receives the entry
 * and a toast is shown. The companion's show builds and displays the popup from just the anchor
 * view, the entry and the callback.
 */
package com.gallarex.say.mine.ui.black.view

import android.content.Context
import android.view.View
import click.ClickUtil
import com.gallarex.say.common.base.BaseDialog
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.BaseRequest
import com.gallarex.say.common.net.entity.BlackBean
import com.gallarex.say.common.util.AppToast
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import app.base.BaseRepository
import app.api.ApiClient
import com.hefeizhigang.banai.R

class ContentMenuDialog(
    context: Context,
    val bean: BlackBean,
    val onRemove: (BlackBean) -> Unit
) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_content_menu
    }

    /**
     * Lazy, so the view model is only created when the user first confirms a removal.
     */
    val viewModel: ContentMenuViewModel by lazy { ContentMenuViewModel() }

    override fun onCreate() {
        super.onCreate()
        // Ask for confirmation before removing the entry from the black list
        ClickUtil.setOnClick(findViewById<View>(R.id.tv_remove)) {
            BaseDialog.show(
                context,
                context.getString(
                    R.string.black_list_remove_title
                ),
                context.getString(
                    R.string.black_list_remove_tips
                ),
                onSure = {
                    viewModel.removeBlackList(bean)
                }
            )
        }
    }

    /**
     * Inner so the result handler can reach the enclosing popup's dismiss, onRemove and context.
     */
    inner class ContentMenuViewModel : BaseViewModel() {
        val repo: ContentMenuRepo by lazy { ContentMenuRepo() }

        fun removeBlackList(bean: BlackBean) {
            launch(
                {
                    repo.removeBlackList(bean)
                },
                {
                    // When the result is not a success, nothing happens here: the popup stays open
                    // and onRemove is not called.
                    if (it.isSuccess()) {
                        this@ContentMenuDialog.dismiss()
                        onRemove(bean)
                        AppToast.show(context.getString(R.string.black_list_remove_success))
                    }
                }
            )
        }

    }

    inner class ContentMenuRepo : BaseRepository() {
        suspend fun removeBlackList(bean: BlackBean) = request {
            // Only the entry's uid is sent in the request body.
            ApiClient.userApi().removeFromBlacklist(BaseRequest(uid = bean.uid))
        }
    }

    companion object {
        fun show(
            view: View,
            bean: BlackBean,
            onRemove: (BlackBean) -> Unit
        ) {
            // Each call builds a new ContentMenuDialog instance, with no shadow background and no
            // animation.
            XPopup
                .Builder(view.context)
                .atView(view)
                .popupAnimation(PopupAnimation.NoAnimation)
                .isDestroyOnDismiss(true)
                .hasShadowBg(false)
                .asCustom(ContentMenuDialog(view.context, bean, onRemove))
                .show()
        }
    }
}
