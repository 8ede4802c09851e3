/* Stand-in for Qiyu's (NIM) request callback (see com.qiyukf.unicorn.api.Unicorn). */
package com.qiyukf.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
