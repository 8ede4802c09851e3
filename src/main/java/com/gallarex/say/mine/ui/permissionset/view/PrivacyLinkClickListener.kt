/*
 * Opens NavigationHelper with a fixed source string. The view passed in is not used.
 */
package com.gallarex.say.mine.ui.permissionset.view

import android.view.View
import app.user.NavigationHelper

object PrivacyLinkClickListener : (View) -> Unit {
        override fun invoke(view: View) {
            NavigationHelper.openWithSource(source = "隐私设置来的")
        }
    }
