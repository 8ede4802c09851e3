/*
 * Stand-in for the Tencent IM SDK's offline push manager (see V2TIMManager). No vendor push service
 * exists here, so there is nothing to switch: both calls succeed at once.
 */
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    V2TIMOfflinePushManager() {
    }

    /** The app went to the background with this unread count for the launcher badge. */
    public void doBackground(int unreadCount, V2TIMCallback callback) {
        V2TIMManager.main(() -> { if (callback != null) callback.onSuccess(); });
    }

    public void doForeground(V2TIMCallback callback) {
        V2TIMManager.main(() -> { if (callback != null) callback.onSuccess(); });
    }
}
