/*
 * A mutable holder for one custom IM payload, with a getter and setter per field and no logic of
 * its own. No field is required. Boxed fields (type, subtype, svgaLevel, count, callType) stay
 * null when unset, while primitive ones (routeType, duration, hangupType, showMessage) read 0, so
 * an unset primitive looks the same as a 0.
 */
package com.gallarex.say.common.net.entity;

import java.util.List;

/**
 * The custom data of an IM message (the JSON in a custom element). A Java bean because callers
 * use both the property form (type) and the getter form (getType()).
 */
public class CustomBean {
    private Integer type;
    private Integer subtype;
    private int routeType;
    private String title;
    /**
     * routers has no empty default and is null until set.
     */
    private List<RouterBean> routers;
    private String svga;
    private Integer svgaLevel;
    private String image;
    private Integer count;
    /**
     * duration is a long, the only wide numeric field here.
     */
    private long duration;
    private int hangupType;
    private String operatorId;
    private int showMessage;
    private String degree;
    private String degreeImInput;
    private String degreeIcon;
    private String degreeLevel;
    private String degreeTip;
    private String nickname;
    private String avatar;
    /**
     * The snake_case names user_id, h_title and h_content are kept, so their accessors are
     * getUser_id(), getH_title() and getH_content(). A JSON mapper that binds by field name reads
     * those exact keys.
     */
    private String user_id;
    private String h_title;
    private String h_content;
    private Integer callType;

    /**
     * Boxed getters return the value as is. From Kotlin the result is a platform type, so using it
     * as a non-null Int throws a NullPointerException when the value is null.
     */
    public Integer getType() { return type; }
    public void setType(Integer type) { this.type = type; }
    public Integer getSubtype() { return subtype; }
    public void setSubtype(Integer subtype) { this.subtype = subtype; }
    public int getRouteType() { return routeType; }
    public void setRouteType(int routeType) { this.routeType = routeType; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public List<RouterBean> getRouters() { return routers; }
    public void setRouters(List<RouterBean> routers) { this.routers = routers; }
    public String getSvga() { return svga; }
    public void setSvga(String svga) { this.svga = svga; }
    public Integer getSvgaLevel() { return svgaLevel; }
    public void setSvgaLevel(Integer svgaLevel) { this.svgaLevel = svgaLevel; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public Integer getCount() { return count; }
    public void setCount(Integer count) { this.count = count; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
    public int getHangupType() { return hangupType; }
    public void setHangupType(int hangupType) { this.hangupType = hangupType; }
    public String getOperatorId() { return operatorId; }
    public void setOperatorId(String operatorId) { this.operatorId = operatorId; }
    public int getShowMessage() { return showMessage; }
    public void setShowMessage(int showMessage) { this.showMessage = showMessage; }
    public String getDegree() { return degree; }
    public void setDegree(String degree) { this.degree = degree; }
    public String getDegreeImInput() { return degreeImInput; }
    public void setDegreeImInput(String degreeImInput) { this.degreeImInput = degreeImInput; }
    public String getDegreeIcon() { return degreeIcon; }
    public void setDegreeIcon(String degreeIcon) { this.degreeIcon = degreeIcon; }
    public String getDegreeLevel() { return degreeLevel; }
    public void setDegreeLevel(String degreeLevel) { this.degreeLevel = degreeLevel; }
    public String getDegreeTip() { return degreeTip; }
    public void setDegreeTip(String degreeTip) { this.degreeTip = degreeTip; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getUser_id() { return user_id; }
    public void setUser_id(String user_id) { this.user_id = user_id; }
    public String getH_title() { return h_title; }
    public void setH_title(String h_title) { this.h_title = h_title; }
    public String getH_content() { return h_content; }
    public void setH_content(String h_content) { this.h_content = h_content; }
    public Integer getCallType() { return callType; }
    public void setCallType(Integer callType) { this.callType = callType; }
}
