/*
 * Stand-in for Meizu push (PushManager; not served here). Registration goes to Meizu's push service
 * on a Meizu phone, which this machine lacks, and its answer would come by broadcast: here none comes.
 */
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {
    public static void register(Context context, String appId, String appKey) {
    }

    /** Removes the notifications Meizu push posted; it posts none here. */
    public static void clearNotification(Context context) {
    }
}
