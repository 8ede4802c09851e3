/* Stand-in for Honor push's task (see com.hihonor.push.sdk.HonorMessaging): an already finished result. */
package com.hihonor.push.sdk.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * Only failed tasks can be made in this stub, so every Task here reports isSuccessful false.
 */
public class Task<T> {
    private final T result;
    private final Exception exception;

    private Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> Task<T> failed(Exception exception) {
        return new Task<>(null, exception);
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public T getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }
}
