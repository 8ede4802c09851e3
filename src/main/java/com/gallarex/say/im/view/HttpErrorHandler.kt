/*
 * Reacts to an HTTP error code. The common-words code triggers a fresh common-words request, and
 * the cash-not-enough code shows either a VIP dialog or recharge options. Any other code, null
 * included, is ignored.
 */
package com.gallarex.say.im.view

import com.gallarex.say.common.dialog.BuyVipDialog
import com.gallarex.say.common.http.entity.HttpError

import app.user.CommonConfigManager
import app.user.UserManager

internal class HttpErrorHandler(
    private val fragment: MessageFragment,
) : (Int?, String?) -> Unit {
    
    override fun invoke(code: Int?, msg: String?) {
        handleError(code, msg)
    }
    
    private fun handleError(code: Int?, msg: String?) {
        if (code == HttpError.SEND_COMMON_WORDS.code) {
            fragment.viewModel.requestCommonWords(null, 0)
        } else if (code == HttpError.CASH_NOT_ENOUGH_ERROR.code) {
            // The VIP dialog appears only for non-VIP users when the cached config reports chat
            // fees; a missing config counts as no fee.
            if (!UserManager.getInstance().getIsVip()
                && CommonConfigManager.getCachedAppConfig()?.isChatFee() == true
            ) {
                // 会员用户 不弹框
                BuyVipDialog.Companion.show(fragment.requireActivity())
            } else {
                // 当钻石不足时，加载充值类型
                CommonConfigManager.loadRechargeType(RechargeTypeHandler)
            }   
        }
    }
}
