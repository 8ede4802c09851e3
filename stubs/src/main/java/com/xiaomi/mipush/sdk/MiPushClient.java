/*
 * Stand-in for Xiaomi push (MiPushClient; shipped as a local jar, not served here). Registration goes
 * to Xiaomi's push service, which this machine lacks, and its answer would come by broadcast: here
 * none comes.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void registerPush(Context context, String appID, String appKey) {
    }

    /** Removes the notifications Xiaomi push posted; it posts none here. */
    public static void clearNotification(Context context) {
    }
}
