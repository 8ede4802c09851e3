/*
 * Stand-in for OPPO push (HeytapPushManager; shipped as a local AAR, not served here). Push needs
 * OPPO's push service on an OPPO phone, which this machine lacks: registration reports failure
 * (a non-zero code and no registration ID) to the callback on the main thread.
 */
package com.heytap.msp.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {
    /** Code of a registration that failed: no OPPO push service on this device. */
    private static final int CODE_NOT_SUPPORTED = -1;

    public static void init(Context context, boolean debug) {
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        // appKey and appSecret are ignored here; OPPO's register sends them to OPPO's push
        // service.
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onRegister(CODE_NOT_SUPPORTED, null));
    }

    /** Removes the notifications OPPO push posted; it posts none here. */
    public static void clearNotifications() {
    }
}
