/*
 * Stores a string and writes it into the activity's tvTitle whenever run is called.
 */
package com.gallarex.say.im.view

class SetTitleTask(
    private val activity: VideoChatActivity,
    private val text: String
) {
    fun run() {
        activity.binding.tvTitle.text = text
    }
}
