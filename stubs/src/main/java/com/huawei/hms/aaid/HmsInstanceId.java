/* Stand-in for Huawei push's token source (see com.huawei.hms.push.HmsMessaging): without HMS Core there is no token. */
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {
    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    /**
     * This stub always throws an unchecked IllegalStateException, whereas HMS's getToken declares
     * the checked ApiException, so a caller that catches only ApiException lets this one through.
     */
    public String getToken(String appId, String scope) {
        throw new IllegalStateException("HMS Core is not available on this device");
    }
}
