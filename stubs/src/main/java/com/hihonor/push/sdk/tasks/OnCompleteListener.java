/* Stand-in for Honor push's task listener (see Task). */
package com.hihonor.push.sdk.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
