// Stand-in for XXPermissions' Permission constants (com.hjq.permissions, not served here): the
// permissions the app names through this class.
package com.hjq.permissions;

import android.Manifest;

public final class Permission {
    private Permission() {
    }

    public static final String RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;
}
