/*
 * Maps a socket message onto a BaseDialog: its msg becomes the title and its content the body,
 * with a recharge confirm button. Confirming opens the diamond recharge list.
 */
package com.gallarex.say.home.ui.home.dialog

import androidx.fragment.app.FragmentActivity
import com.gallarex.say.common.base.BaseDialog
import com.gallarex.say.common.dialog.BuyDiamondListDialog
import com.gallarex.say.common.net.entity.BuyDiamondDialogType
import com.gallarex.say.common.net.entity.BuyDiamondViewFrontPage
import com.gallarex.say.common.net.entity.SocketDataBean
import com.hefeizhigang.banai.R

/** The diamond prompt a socket message (1004) opens on the current screen: confirm opens the recharge list. */
object User2DiamondDialog {

    fun show(activity: FragmentActivity, data: SocketDataBean) {
        BaseDialog.show(
            activity,
            title = data.msg,
            content = data.content,
            confirmText = activity.getString(R.string.go_recharge),
            onConfirm = {
                BuyDiamondListDialog.show(BuyDiamondViewFrontPage.UNKNOWN_GO.frontPage, BuyDiamondDialogType.UNKNOWN.type)
            },
        )
    }
}
