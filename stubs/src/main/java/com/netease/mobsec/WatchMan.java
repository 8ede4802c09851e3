/*
 * Stand-in for NetEase Yidun WatchMan (device risk SDK; not served here, needs native code and Yidun's
 * servers). The app only switches its extended data collection, which has nothing to collect or send
 * here: the switch does nothing.
 */
package com.netease.mobsec;

public class WatchMan {
    public static void setSeniorCollectStatus(boolean status) {
    }
}
