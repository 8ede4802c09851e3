/* Stand-in for Qiyu's event handler (see com.qiyukf.unicorn.api.Unicorn): handles one SDK event. */
package com.qiyukf.unicorn.api.event;

import android.content.Context;

public interface UnicornEventBase<T> {
    void onEvent(T entry, Context context, EventCallback<T> callback);

    /** Called when the user refused what the event asked for; true when the handler dealt with it. */
    default boolean onDenyEvent(Context context, T entry) {
        return false;
    }
}
