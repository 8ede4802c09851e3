/* Stand-in for Aliyun number authentication's result listener (see PhoneNumberAuthHelper): a JSON {code, msg}. */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
