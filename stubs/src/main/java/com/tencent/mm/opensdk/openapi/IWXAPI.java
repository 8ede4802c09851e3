/* Stand-in for the WeChat Open SDK's API (see WXAPIFactory). */
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** False: the request did not reach WeChat. */
    boolean sendReq(BaseReq req);

    /** Reads a WeChat reply from the intent that started a WXEntryActivity; WeChat sends none here. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
