/* Stand-in for Qiyu's (NIM) status bar notification settings (see com.qiyukf.unicorn.api.Unicorn). */
package com.qiyukf.nimlib.sdk;

public class StatusBarNotificationConfig {
    public int notificationSmallIconId;
}
