/*
 * Callback run once notification permission is granted. It requests overlay permission only when
 * the flag captured at construction shows it was missing.
 */
package com.gallarex.say.mine.ui.permissionset.view

import helper.OverlayPermissionHelper

class OverlayPermissionRequester(
    private val floatWindowPermission: Boolean,
    private val activity: MsgPermissionSetActivity
) :
    () -> Unit {
    override fun invoke() {
        if (!floatWindowPermission) {
            OverlayPermissionHelper.requestOverlayPermission(activity)
        }
    }
}
