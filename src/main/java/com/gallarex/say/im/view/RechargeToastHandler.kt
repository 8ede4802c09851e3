/*
 * Same branching as the click handler: nativePay 1 opens the diamond purchase dialog with the
 * video-chat entry page and video type, and other values go to the H5 recharge page.
 */
package com.gallarex.say.im.view

import com.gallarex.say.common.dialog.BuyDiamondListDialog
import com.gallarex.say.common.net.entity.BuyDiamondDialogFrontPage
import com.gallarex.say.common.net.entity.BuyDiamondDialogType
import com.gallarex.say.common.net.entity.RechargeType
import com.gallarex.say.common.util.AppToast
import app.config.H5Urls
import app.user.NavigationHelper

object RechargeToastHandler : (RechargeType) -> Unit {
    override fun invoke(type: RechargeType) {
        if (type.nativePay == 1) {
            BuyDiamondListDialog.show(
                2,
                BuyDiamondDialogFrontPage.VIDEO_CHAT_GO.frontPage,
                BuyDiamondDialogType.VIDEO.type
            )
        } else {
            // Only the web branch shows the insufficient-diamonds toast, which appears just before
            // the recharge URL opens, while the dialog branch shows no toast.
            AppToast.show("钻石不足，请充值")
            NavigationHelper.openUrl(
                H5Urls.rechargeUrl
            )
        }
    }
}
