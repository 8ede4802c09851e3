/* Stand-in for the Tencent IM SDK's history query (see V2TIMManager): which peer, how many, from which message, which way. */
package com.tencent.imsdk.v2;

public class V2TIMMessageListGetOption {
    public static final int V2TIM_GET_CLOUD_OLDER_MSG = 1;
    public static final int V2TIM_GET_CLOUD_NEWER_MSG = 2;
    public static final int V2TIM_GET_LOCAL_OLDER_MSG = 3;
    public static final int V2TIM_GET_LOCAL_NEWER_MSG = 4;

    private int getType = V2TIM_GET_CLOUD_OLDER_MSG;
    private int count;
    private String userID;
    private V2TIMMessage lastMsg;

    public int getGetType() { return getType; }
    public void setGetType(int getType) { this.getType = getType; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public String getUserID() { return userID; }
    public void setUserID(String userID) { this.userID = userID; }
    public V2TIMMessage getLastMsg() { return lastMsg; }
    public void setLastMsg(V2TIMMessage lastMsg) { this.lastMsg = lastMsg; }
}
