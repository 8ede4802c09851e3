/* Stand-in for Honor push's token source (see HonorMessaging): there is no Honor push service, so no token. */
package com.hihonor.push.sdk;

import android.content.Context;

import com.hihonor.push.sdk.common.data.ApiException;

public class HonorInstanceId {
    private HonorInstanceId() {
    }

    public static HonorInstanceId getInstance(Context context) {
        return new HonorInstanceId();
    }

    public String getPushToken() throws ApiException {
        throw noService();
    }

    static ApiException noService() {
        return new ApiException(ApiException.ERROR_SERVICE_UNAVAILABLE, "Honor push service is not available on this device");
    }
}
