/*
 * A pass-through screen: every intent it gets, at creation or later, is handed to the WeChat API,
 * and the screen closes. The API calls back onResp, which forwards only sign-in responses on the
 * event bus.
 */
package com.hefeizhigang.banai.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import wechat.WechatViewModel

/** WeChat opens this with its answer to a sign-in; the answer goes on to the cover as EVENT_WX_LOGIN. */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest intent.
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        WXAPIFactory.createWXAPI(this, WechatViewModel.WECHAT_APP_ID, true).handleIntent(intent, this)
        // Closes whether or not the intent held a WeChat answer, so the screen is never left
        // showing.
        finish()
    }

    /**
     * Requests from WeChat are ignored.
     */
    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        // Any other response type is dropped here.
        if (resp is SendAuth.Resp) {
            LiveEventBus.get<BaseResp>("EVENT_WX_LOGIN").post(resp)
        }
    }
}
