/*
 * Ignores its argument, sets hasSendChatDailyExpression to 1 on the stored chat response if there
 * is one, and hides the topic list.
 */
package com.gallarex.say.im.view

import android.view.View

internal class DailyExpressionHandler(
    private val fragment: MessageFragment,
) : (Any?) -> Unit {
    
    override fun invoke(value: Any?) {
        hideTopicAndMarkSent(value)
    }
    
    private fun hideTopicAndMarkSent(value: Any?) {
        fragment.getChatResponse()?.hasSendChatDailyExpression = 1
        fragment.binding.rvTopic.visibility = View.GONE
    }
}
