/*
 * A single-method callback for a tap on a chat message, so it can be passed as a lambda.
 */
package app.chat

import android.view.View

import com.gallarex.say.common.net.entity.ImMessageInfo

fun interface ItemClickListener {
    fun onItemClick(view: View?, position: Int, info: ImMessageInfo?)
}
