/* Stand-in for Qiyu's permission request (see com.qiyukf.unicorn.api.Unicorn): which chat scene needs a permission. */
package com.qiyukf.unicorn.api.event.entry;

public class RequestPermissionEventEntry {
    private final int scenesType;

    public RequestPermissionEventEntry(int scenesType) {
        this.scenesType = scenesType;
    }

    public int getScenesType() {
        return scenesType;
    }
}
