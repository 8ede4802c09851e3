/*
 * Picks the text colour by sender: isSelf selects the white resource, and any other message gets
 * the dark text resource.
 */
package com.gallarex.say.common.extension

import android.widget.TextView
import com.gallarex.say.common.net.entity.ImMessageInfo
import com.hefeizhigang.banai.R

/** The text colour of a chat bubble: light on the user's own bubble, dark on the partner's. */
fun TextView.applyMessageStyle(info: ImMessageInfo) {
    setTextColor(context.getColor(if (info.isSelf) R.color.white else R.color.textDark))
}
