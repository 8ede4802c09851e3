/*
 * Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk:alipaysdk-android, a sign-in service that
 * cannot be reached here): the auth call reaches no Alipay, so every authorisation ends as cancelled
 * by the user ("6001") without an auth code.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    /** Authorises with authInfo; answers the result map (resultStatus, result, memo). Call it off the main thread. */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        // Both arguments are ignored here; Alipay's AuthTask sends authInfo to Alipay.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
