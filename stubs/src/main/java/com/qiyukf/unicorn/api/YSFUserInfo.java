/* Stand-in for Qiyu's user info (see Unicorn): the user's ID and extra data as a JSON list. */
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String data;
}
