/*
 * Callbacks that a chat message list reports to its host: taps and long presses on a row, taps on
 * its content, avatar, status and resend control, and an action on a string of text. Every view
 * and message argument may be null.
 */
package app.chat

import android.view.View

import com.gallarex.say.common.net.entity.ImMessageInfo

interface MessageActionListener {
    fun onItemClick(view: View?, position: Int, info: ImMessageInfo?)

    fun onItemLongClick(view: View?, position: Int, info: ImMessageInfo?)

    fun onContentClick(view: View?, position: Int, info: ImMessageInfo?)

    fun onTextAction(text: String)

    fun onResendClick(view: View?, position: Int, info: ImMessageInfo?)

    fun onAvatarClick(view: View?, position: Int, info: ImMessageInfo?)

    fun onStatusClick(view: View?, position: Int, info: ImMessageInfo?)
}
