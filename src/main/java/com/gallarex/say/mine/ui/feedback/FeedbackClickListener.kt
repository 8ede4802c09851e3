/*
 * Click handler for the feedback subtitle link. It opens customer service with a feedback source
 * tag and ignores the clicked view.
 */
package com.gallarex.say.mine.ui.feedback

import android.view.View
import app.user.NavigationHelper

object FeedbackClickListener : (View) -> Unit {
    private fun onFeedbackClick(view: View) {
        NavigationHelper.openCustomerService(source = "意见反馈来的")
    }

    override fun invoke(view: View) {
        onFeedbackClick(view)
    }
}
