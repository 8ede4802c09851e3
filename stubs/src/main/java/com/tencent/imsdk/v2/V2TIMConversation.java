/*
 * Stand-in for the Tencent IM SDK's V2TIMConversation (see V2TIMManager): one C2C conversation as the
 * IM server stand-in reports it:
 *   {conversationID:"c2c_<userID>", userID, showName, faceUrl, unreadCount, isPinned, orderKey, lastMessage}
 */
package com.tencent.imsdk.v2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * getType always gives V2TIM_C2C and getGroupID always gives null, unlike the Tencent IM SDK,
 * where a group conversation reports V2TIM_GROUP and its group ID.
 */
public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private String conversationID;
    private String userID;
    private String showName;
    private String faceUrl;
    private int unreadCount;
    private boolean pinned;
    private long orderKey;
    private V2TIMMessage lastMessage;

    public String getConversationID() { return conversationID; }
    public int getType() { return V2TIM_C2C; }
    public String getUserID() { return userID; }
    public String getGroupID() { return null; }
    public String getShowName() { return showName; }
    public String getFaceUrl() { return faceUrl; }
    public int getUnreadCount() { return unreadCount; }
    public boolean isPinned() { return pinned; }
    public long getOrderKey() { return orderKey; }
    public V2TIMMessage getLastMessage() { return lastMessage; }

    static V2TIMConversation fromJson(JSONObject o, String selfUserID) throws JSONException {
        V2TIMConversation c = new V2TIMConversation();
        c.userID = V2TIMMessage.str(o, "userID");
        c.conversationID = o.optString("conversationID", "c2c_" + c.userID);
        c.showName = o.optString("showName");
        c.faceUrl = o.optString("faceUrl");
        c.unreadCount = o.optInt("unreadCount");
        c.pinned = o.optBoolean("isPinned");
        c.orderKey = o.optLong("orderKey");
        JSONObject last = o.optJSONObject("lastMessage");
        c.lastMessage = last == null ? null : V2TIMMessage.fromJson(last, selfUserID);
        return c;
    }
}
