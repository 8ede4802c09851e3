/*
 * Stand-in for Umeng Share's platforms (com.umeng.umsdk:share-core is not served here): the platforms
 * the app shares to, with the package of each one's app.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    QQ("com.tencent.mobileqq"),
    SINA("com.sina.weibo");

    private final String appPackage;

    SHARE_MEDIA(String appPackage) {
        this.appPackage = appPackage;
    }

    /** The package of the platform's app, which a share is handed to. */
    public String getAppPackage() {
        return appPackage;
    }
}
