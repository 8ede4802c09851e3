/* Stand-in for the Tencent IM SDK's read receipt (see V2TIMManager): the peer read one's messages up to timestamp. */
package com.tencent.imsdk.v2;

public class V2TIMMessageReceipt {
    private final String userID;
    private final long timestamp;

    V2TIMMessageReceipt(String userID, long timestamp) {
        this.userID = userID;
        this.timestamp = timestamp;
    }

    public String getUserID() { return userID; }
    public long getTimestamp() { return timestamp; }
    public boolean isPeerRead() { return true; }
}
