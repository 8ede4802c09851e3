/*
 * Stand-in for Huawei push (com.huawei.hms:push, served only on Huawei's repository). Push needs HMS
 * Core on a Huawei phone, which this machine lacks: switching push on or off fails.
 */
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;

public class HmsMessaging {
    private HmsMessaging() {
    }

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging();
    }

    public Task<Void> turnOnPush() {
        return Task.failed(new IllegalStateException("HMS Core is not available on this device"));
    }

    public Task<Void> turnOffPush() {
        return Task.failed(new IllegalStateException("HMS Core is not available on this device"));
    }
}
