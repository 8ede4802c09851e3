/*
 * Stand-in for NetEase Qiyu customer service (com.qiyukf.unicorn:unicorn, not served here; it needs
 * native code and NetEase's servers). What: keeps the options the app gives and accepts the user info
 * once initialised; opening the service chat reaches no staff here, which it reports as a
 * staff-connection event (id 1) with a failure code through the app's event factory.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;

import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.unicorn.api.event.EventCallback;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.qiyukf.unicorn.api.event.entry.ConnectionStaffResultEntry;

/**
 * init always returns true and drops the app key and the image loader, and setUserInfo sends
 * nothing. Qiyu uses the key to reach its servers and uploads the user info.
 */
public class Unicorn {
    /** Event id of the staff-connection result. */
    private static final int EVENT_CONNECTION_STAFF_RESULT = 1;
    /** Code of a staff connection that failed: no customer-service server here. */
    private static final int CODE_NO_SERVICE = 503;

    private static YSFOptions options;

    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        Unicorn.options = options;
        return true;
    }

    public static void updateOptions(YSFOptions options) {
        Unicorn.options = options;
    }

    private static boolean isInit() {
        return options != null;
    }

    public static void setUserInfo(YSFUserInfo info, RequestCallback<Void> callback) {
        if (!isInit()) {
            if (callback != null) callback.onFailed(CODE_NO_SERVICE);
            return;
        }
        if (callback != null) callback.onSuccess(null);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        if (!isInit() || options.sdkEvents == null || options.sdkEvents.eventProcessFactory == null) return;
        UnicornEventBase handler = options.sdkEvents.eventProcessFactory.eventOf(EVENT_CONNECTION_STAFF_RESULT);
        if (handler != null) {
            handler.onEvent(new ConnectionStaffResultEntry(CODE_NO_SERVICE), context, (EventCallback) entry -> { });
        }
    }
}
