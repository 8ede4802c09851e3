/* Stand-in for the Tencent IM SDK's value callback (see V2TIMManager): result of a call, on the main thread. */
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
