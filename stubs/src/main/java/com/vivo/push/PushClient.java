/*
 * Stand-in for vivo push (PushClient; shipped as a local AAR, not served here). Push needs vivo's push
 * service on a vivo phone, which this machine lacks: turning push on reports a non-zero state and
 * there is no registration ID.
 */
package com.vivo.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PushClient {
    /** State of a request that failed: no vivo push service on this device. */
    private static final int STATE_NOT_SUPPORTED = 101;

    private PushClient() {
    }

    public static PushClient getInstance(Context context) {
        return new PushClient();
    }

    public void initialize() {
    }

    public void turnOnPush(IPushActionListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onStateChanged(STATE_NOT_SUPPORTED));
    }

    public String getRegId() {
        return null;
    }
}
