/*
 * Stand-in for the Tencent IM SDK's conversation manager (see V2TIMManager for why and the protocol):
 * the conversation list, pinning, deleting and the total unread count, kept by the IM server
 * stand-in, and the conversation listeners, which hear the server's conversation events.
 */
package com.tencent.imsdk.v2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Every listed entry is read through V2TIMConversation.fromJson and so reports itself as C2C. The
 * Tencent IM SDK also lists group conversations with their own type.
 */
public class V2TIMConversationManager {
    private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    /** Pinned conversations first, then the most recent; nextSeq 0 starts from the top. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMManager.async(() -> {
            JSONObject reply = V2TIMManager.session("GET", "/im/conversations?nextSeq=" + nextSeq + "&count=" + count, null);
            String self = V2TIMManager.getInstance().getLoginUser();
            List<V2TIMConversation> list = new ArrayList<>();
            JSONArray a = reply.optJSONArray("conversations");
            for (int i = 0; a != null && i < a.length(); i++) list.add(V2TIMConversation.fromJson(a.getJSONObject(i), self));
            return new V2TIMConversationResult(list, reply.optLong("nextSeq"), reply.optBoolean("isFinished", true));
        }, callback);
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        V2TIMManager.async(() -> V2TIMManager.session("POST", "/im/conversation/pin",
                new JSONObject().put("conversationID", conversationID).put("isPinned", isPinned)), callback);
    }

    /** Removes the conversation and this user's history with the peer. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        V2TIMManager.async(() -> V2TIMManager.session("POST", "/im/conversation/delete",
                new JSONObject().put("conversationID", conversationID)), callback);
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        V2TIMManager.async(() -> V2TIMManager.session("GET", "/im/unread", null).optLong("total"), callback);
    }

    // ---- events from the sync thread, on the main thread ----

    void onNew(List<V2TIMConversation> list) {
        for (V2TIMConversationListener l : listeners) l.onNewConversation(list);
    }

    void onChanged(List<V2TIMConversation> list) {
        for (V2TIMConversationListener l : listeners) l.onConversationChanged(list);
    }

    void onTotalUnread(long count) {
        for (V2TIMConversationListener l : listeners) l.onTotalUnreadMessageCountChanged(count);
    }
}
