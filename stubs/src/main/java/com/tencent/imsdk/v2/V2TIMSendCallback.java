/* Stand-in for the Tencent IM SDK's send callback (see V2TIMManager): result of sendMessage. */
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    /** Upload progress in percent; the stand-in sends in one request and reports none. */
    default void onProgress(int progress) {
    }
}
