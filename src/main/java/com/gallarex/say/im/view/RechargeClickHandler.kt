/*
 * Chooses a recharge path from RechargeType.nativePay and opens the diamond purchase dialog with
 * the video-chat entry page and video dialog type.
 */
package com.gallarex.say.im.view

import com.gallarex.say.common.dialog.BuyDiamondListDialog
import com.gallarex.say.common.net.entity.BuyDiamondDialogFrontPage
import com.gallarex.say.common.net.entity.BuyDiamondDialogType
import com.gallarex.say.common.net.entity.RechargeType
import app.config.H5Urls
import app.user.NavigationHelper

object RechargeClickHandler : (RechargeType) -> Unit {
    override fun invoke(type: RechargeType) {
        // Only a value of exactly 1 opens the in-app dialog, and any other value opens the H5
        // recharge URL.
        if (type.nativePay == 1) {
            BuyDiamondListDialog.show(
                2,
                BuyDiamondDialogFrontPage.VIDEO_CHAT_GO.frontPage,
                BuyDiamondDialogType.VIDEO.type
            )
        } else {
            NavigationHelper.openUrl(
                H5Urls.rechargeUrl
            )
        }
    }
}
