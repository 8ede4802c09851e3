/* Stand-in for Qiyu's staff-connection result (see com.qiyukf.unicorn.api.Unicorn): 200 when a staff member took the chat. */
package com.qiyukf.unicorn.api.event.entry;

public class ConnectionStaffResultEntry {
    private final int code;

    public ConnectionStaffResultEntry(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
