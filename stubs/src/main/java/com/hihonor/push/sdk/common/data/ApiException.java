/* Stand-in for Honor push's error (see com.hihonor.push.sdk.HonorMessaging): a code and a message. */
package com.hihonor.push.sdk.common.data;

public class ApiException extends Exception {
    /** The stand-in's code: no Honor push service on this device. */
    public static final int ERROR_SERVICE_UNAVAILABLE = -1;

    private final int errorCode;

    public ApiException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
