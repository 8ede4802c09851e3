/*
 * Mutable holder for one chat-list message. It keeps the raw V2TIMMessage beside flattened fields
 * such as sender, type, time and send status, plus three optional custom payloads. Callers fill it
 * through setters and read it through getters. No field is derived from another, so keeping
 * msgType, status and timMessage consistent is up to the caller. Identity rests on id alone, so
 * List.indexOf, remove and contains match an info by id even when its other fields differ.
 */
package com.gallarex.say.common.net.entity;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.Objects;

/**
 * One message of a chat list, built from a V2TIMMessage. msgTime is in epoch seconds; status 2 is
 * sent, 3 failed; msgType -1000 is the local fate tip. Two infos are equal when their ids are. A
 * Java bean because callers use both the property form (customBean) and the getter form
 * (getCustomBean()).
 */
public class ImMessageInfo {
    /**
     * id is the only field that equals and hashCode read. Two infos whose ids are both null count
     * as equal.
     */
    private String id;
    private String userId;
    private boolean isSelf;
    private int msgType;
    private long msgTime;
    private int status;
    private boolean checked;
    private int customInt;
    private String extra;
    private int innerChatDailyExpression;
    private V2TIMMessage timMessage;
    private CustomBean customBean;
    private CloudCustomBean cloudCustomBean;
    private LocalCustomBean localCustomBean;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public boolean isSelf() { return isSelf; }
    public void setSelf(boolean self) { isSelf = self; }
    public int getMsgType() { return msgType; }
    public void setMsgType(int msgType) { this.msgType = msgType; }
    public long getMsgTime() { return msgTime; }
    public void setMsgTime(long msgTime) { this.msgTime = msgTime; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public boolean getChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
    public int getCustomInt() { return customInt; }
    public void setCustomInt(int customInt) { this.customInt = customInt; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }
    public int getInnerChatDailyExpression() { return innerChatDailyExpression; }
    public void setInnerChatDailyExpression(int innerChatDailyExpression) { this.innerChatDailyExpression = innerChatDailyExpression; }
    public V2TIMMessage getTimMessage() { return timMessage; }
    public void setTimMessage(V2TIMMessage timMessage) { this.timMessage = timMessage; }
    public CustomBean getCustomBean() { return customBean; }
    public void setCustomBean(CustomBean customBean) { this.customBean = customBean; }
    public CloudCustomBean getCloudCustomBean() { return cloudCustomBean; }
    public void setCloudCustomBean(CloudCustomBean cloudCustomBean) { this.cloudCustomBean = cloudCustomBean; }
    public LocalCustomBean getLocalCustomBean() { return localCustomBean; }
    public void setLocalCustomBean(LocalCustomBean localCustomBean) { this.localCustomBean = localCustomBean; }

    @Override
    public boolean equals(Object o) {
        // instanceof also accepts subclasses, so a subclass instance with the same id equals this
        // one.
        if (this == o) return true;
        if (!(o instanceof ImMessageInfo)) return false;
        return Objects.equals(id, ((ImMessageInfo) o).id);
    }

    /**
     * Hashes id alone to match equals. Changing id while the info is in a HashSet or is a HashMap
     * key makes it unfindable there.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
