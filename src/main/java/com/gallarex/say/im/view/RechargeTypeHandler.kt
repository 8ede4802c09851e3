/*
 * Chooses how to prompt a recharge from a RechargeType. When nativePay is 1, it opens the in-app
 * diamond purchase dialog with the chat front page and type. Any other value shows a toast and
 * then opens the H5 recharge URL.
 */
package com.gallarex.say.im.view

import com.gallarex.say.common.dialog.BuyDiamondListDialog
import com.gallarex.say.common.net.entity.BuyDiamondDialogFrontPage
import com.gallarex.say.common.net.entity.BuyDiamondDialogType
import com.gallarex.say.common.net.entity.RechargeType
import com.gallarex.say.common.util.AppToast

import app.config.H5Urls
import app.user.NavigationHelper

internal object RechargeTypeHandler : (RechargeType) -> Unit {
    
    override fun invoke(rechargeType: RechargeType) {
        // 钻石不足，请充值
        if (rechargeType.nativePay == 1) {
            BuyDiamondListDialog.show(
                frontPage = BuyDiamondDialogFrontPage.P2P_CHAT_GO.getFrontPage(),
                type = BuyDiamondDialogType.CHAT.getType()
            )
        } else {
            AppToast.show("钻石不足，请充值")
            NavigationHelper.openUrl(H5Urls.rechargeUrl)
        }
    }
}
