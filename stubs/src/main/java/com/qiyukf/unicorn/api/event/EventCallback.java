/* Stand-in for Qiyu's event callback (see com.qiyukf.unicorn.api.Unicorn): the handler tells the SDK it is done. */
package com.qiyukf.unicorn.api.event;

public interface EventCallback<T> {
    void onProcessEventSuccess(T entry);
}
