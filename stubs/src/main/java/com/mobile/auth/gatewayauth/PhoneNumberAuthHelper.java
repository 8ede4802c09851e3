/*
 * Stand-in for Aliyun number authentication (one-key login; shipped only as local AARs, not served
 * here; it asks the carrier gateway through the SIM's mobile data). This machine has no SIM card, so
 * the environment check, the pre-fetch and the login page answer that no number is available (600007, "no SIM card"),
 * and the app falls back to its other sign-in ways. Results come on the main thread.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every result is the same no-SIM failure, whatever the type or timeout, and the secret from
 * setAuthSDKInfo is dropped. The Aliyun SDK uses that secret to query the carrier gateway and can
 * return a token.
 */
public class PhoneNumberAuthHelper {
    private static final String CODE_NO_SIM = "600007";
    private static final String MSG_NO_SIM = "未检测到SIM卡";

    private static PhoneNumberAuthHelper instance;

    private TokenResultListener listener;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.listener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String secretInfo) {
    }

    public void checkEnvAvailable(int type) {
        TokenResultListener l = listener;
        String result = result();
        main(() -> { if (l != null) l.onTokenFailed(result); });
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
        String result = result();
        main(() -> { if (listener != null) listener.onTokenFailed("", result); });
    }

    /** The login page with the number: none here, so the same no-SIM answer. */
    public void getLoginToken(Context context, int timeout) {
        TokenResultListener l = listener;
        String result = result();
        main(() -> { if (l != null) l.onTokenFailed(result); });
    }

    public void quitLoginPage() {
    }

    private static String result() {
        try {
            return new JSONObject().put("code", CODE_NO_SIM).put("msg", MSG_NO_SIM).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
