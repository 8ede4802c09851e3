/*
 * Stand-in for Honor push (com.hihonor.mcs:push, not served here). Push needs Honor's push service
 * on an Honor phone, which this machine lacks: turning push on fails with ApiException.
 */
package com.hihonor.push.sdk;

import android.content.Context;

import com.hihonor.push.sdk.tasks.Task;

public class HonorMessaging {
    private HonorMessaging() {
    }

    public static HonorMessaging getInstance(Context context) {
        return new HonorMessaging();
    }

    public Task<Void> turnOnPush() {
        return Task.failed(HonorInstanceId.noService());
    }
}
