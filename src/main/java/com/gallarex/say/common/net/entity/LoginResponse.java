/*
 * Mutable bean for a login result; every field keeps its Java default until set.
 */
package com.gallarex.say.common.net.entity;

/**
 * The result of every login endpoint. isPunished 1 means the account is punished. loginType is
 * set by the client (2 account, 4 one-key). A Java bean because callers read isPunished both as a
 * field and as isPunished(), and call setLoginType().
 */
public class LoginResponse {
    /**
     * The field is public and is also returned by isPunished(), so the field and the getter always
     * agree; setPunished writes the same field.
     */
    public int isPunished;
    private int loginType;
    private String token;

    public int isPunished() { return isPunished; }
    public void setPunished(int isPunished) { this.isPunished = isPunished; }
    public int getLoginType() { return loginType; }
    public void setLoginType(int loginType) { this.loginType = loginType; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
}
