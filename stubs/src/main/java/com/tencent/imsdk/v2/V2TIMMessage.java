/*
 * Stand-in for the Tencent IM SDK's V2TIMMessage (see V2TIMManager for why and the protocol): one C2C
 * message, made by V2TIMMessageManager.create*Message or read from the IM server's JSON:
 *   {msgID, seq, timestamp, sender, receiver, nickName, faceUrl, status, isPeerRead, elemType,
 *    text | customData, customDescription, customExtension | images:[{type,url,uuid,width,height,size}],
 *    cloudCustomData, offlinePushInfo:{title,desc,ext,disablePush}}
 * userID is the peer: the receiver of one's own message, else the sender.
 */
package com.tencent.imsdk.v2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;

    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_HAS_DELETED = 4;
    public static final int V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;

    public static final int V2TIM_PRIORITY_DEFAULT = 0;

    /** Local custom data stays on this device (the SDK's local store), keyed by msgID. */
    private static final Map<String, String> LOCAL_CUSTOM_DATA = new ConcurrentHashMap<>();

    String msgID = UUID.randomUUID().toString();
    long seq;
    long timestamp;
    String sender;
    String userID;
    String nickName = "";
    String faceUrl = "";
    boolean self;
    boolean peerRead;
    int status = V2TIM_MSG_STATUS_SENDING;
    int elemType = V2TIM_ELEM_TYPE_NONE;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    V2TIMImageElem imageElem;
    String cloudCustomData;
    V2TIMOfflinePushInfo offlinePushInfo = new V2TIMOfflinePushInfo();

    public String getMsgID() { return msgID; }
    public long getSeq() { return seq; }
    public long getTimestamp() { return timestamp; }
    public String getSender() { return sender; }
    public String getUserID() { return userID; }
    public String getGroupID() { return null; }
    public String getNickName() { return nickName; }
    public String getFaceUrl() { return faceUrl; }
    public boolean isSelf() { return self; }
    public boolean isPeerRead() { return peerRead; }
    public int getStatus() { return status; }
    public int getElemType() { return elemType; }
    public V2TIMTextElem getTextElem() { return textElem; }
    public V2TIMCustomElem getCustomElem() { return customElem; }
    public V2TIMImageElem getImageElem() { return imageElem; }
    public String getCloudCustomData() { return cloudCustomData; }
    public void setCloudCustomData(String data) { cloudCustomData = data; }
    public V2TIMOfflinePushInfo getOfflinePushInfo() { return offlinePushInfo; }
    public String getLocalCustomData() { return LOCAL_CUSTOM_DATA.get(msgID); }

    public void setLocalCustomData(String data) {
        if (data == null) LOCAL_CUSTOM_DATA.remove(msgID);
        else LOCAL_CUSTOM_DATA.put(msgID, data);
    }

    static V2TIMMessage fromJson(JSONObject o, String selfUserID) throws JSONException {
        V2TIMMessage m = new V2TIMMessage();
        m.msgID = o.getString("msgID");
        m.seq = o.optLong("seq");
        m.timestamp = o.optLong("timestamp");
        m.sender = str(o, "sender");
        m.self = m.sender != null && m.sender.equals(selfUserID);
        m.userID = m.self ? str(o, "receiver") : m.sender;
        m.nickName = o.optString("nickName");
        m.faceUrl = o.optString("faceUrl");
        m.status = o.optInt("status", V2TIM_MSG_STATUS_SEND_SUCC);
        m.peerRead = o.optBoolean("isPeerRead");
        m.elemType = o.optInt("elemType", V2TIM_ELEM_TYPE_NONE);
        if (m.elemType == V2TIM_ELEM_TYPE_TEXT) {
            m.textElem = new V2TIMTextElem(o.optString("text"));
        } else if (m.elemType == V2TIM_ELEM_TYPE_CUSTOM) {
            m.customElem = new V2TIMCustomElem(bytes(str(o, "customData")), o.optString("customDescription"),
                    bytes(str(o, "customExtension")));
        } else if (m.elemType == V2TIM_ELEM_TYPE_IMAGE) {
            m.imageElem = new V2TIMImageElem(null);
            JSONArray images = o.optJSONArray("images");
            for (int i = 0; images != null && i < images.length(); i++) {
                JSONObject im = images.getJSONObject(i);
                m.imageElem.imageList.add(new V2TIMImageElem.V2TIMImage(im.optInt("type"), im.optString("url"),
                        im.optString("uuid"), im.optInt("width"), im.optInt("height"), im.optInt("size")));
            }
        }
        m.cloudCustomData = str(o, "cloudCustomData");
        JSONObject push = o.optJSONObject("offlinePushInfo");
        if (push != null) {
            m.offlinePushInfo.setTitle(str(push, "title"));
            m.offlinePushInfo.setDesc(str(push, "desc"));
            m.offlinePushInfo.setExt(bytes(str(push, "ext")));
            m.offlinePushInfo.disablePush(push.optBoolean("disablePush"));
        }
        return m;
    }

    /** The fields the sender gives; the server adds seq, timestamp, sender, receiver and the profile. */
    JSONObject toJson() throws JSONException {
        JSONObject o = new JSONObject().put("msgID", msgID).put("elemType", elemType);
        if (textElem != null) o.put("text", textElem.getText());
        if (customElem != null) {
            o.put("customData", text(customElem.getData()))
                    .put("customDescription", customElem.getDescription())
                    .put("customExtension", text(customElem.getExtension()));
        }
        if (cloudCustomData != null) o.put("cloudCustomData", cloudCustomData);
        o.put("offlinePushInfo", new JSONObject()
                .put("title", offlinePushInfo.getTitle())
                .put("desc", offlinePushInfo.getDesc())
                .put("ext", text(offlinePushInfo.getExt()))
                .put("disablePush", offlinePushInfo.isDisablePush()));
        return o;
    }

    static String str(JSONObject o, String key) {
        return o.isNull(key) ? null : o.optString(key);
    }

    /** Custom data, extension and push ext travel as UTF-8 text. */
    private static byte[] bytes(String s) {
        return s == null ? null : s.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    private static String text(byte[] b) {
        return b == null ? null : new String(b, java.nio.charset.StandardCharsets.UTF_8);
    }

    static List<V2TIMMessage> listFromJson(JSONArray a, String selfUserID) throws JSONException {
        List<V2TIMMessage> list = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) list.add(fromJson(a.getJSONObject(i), selfUserID));
        return list;
    }
}
