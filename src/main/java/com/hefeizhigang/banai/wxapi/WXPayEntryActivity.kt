/*
 * Each intent, at creation or on a later delivery, goes to the one IWXAPI made in onCreate. An
 * intent the API does not handle closes the screen at once. A handled one closes it after onResp
 * has passed the response on.
 */
package com.hefeizhigang.banai.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.user.WechatPayManager
import com.gallarex.say.common.base.BaseApplication
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The screen WeChat opens with a payment's answer (the SDK's fixed name for it: <package>.wxapi.
 * WXPayEntryActivity); the answer goes to WechatPayManager, and the screen closes at once.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    /**
     * Set in onCreate, which always runs before onNewIntent can reach this instance.
     */
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(BaseApplication.instance, "YOUR_WECHAT_APP_ID", true)
        // false means the intent held no WeChat answer, so no onResp will come to close the
        // screen.
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (!api.handleIntent(intent, this)) finish()
    }

    /**
     * Requests from WeChat are ignored; only responses matter here.
     */
    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        WechatPayManager.onWechatResponse(resp)
        finish()
    }
}
