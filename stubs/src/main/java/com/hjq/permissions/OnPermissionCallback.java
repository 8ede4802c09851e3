// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions, not served here): onGranted
// gets the granted permissions when at least one was granted (allGranted when every one was),
// onDenied the denied ones when at least one was denied.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
