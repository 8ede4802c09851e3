/* Stand-in for OPPO push's result callback (see HeytapPushManager): code 0 and the registration ID on success. */
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int responseCode, String registerID);
}
