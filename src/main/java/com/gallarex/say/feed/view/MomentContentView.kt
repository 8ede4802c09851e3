/*
 * Wraps a text view for a moment's text. bind only sets how many lines may show, based on the
 * moment's status. The text itself is set through content or setContent.
 */
package com.gallarex.say.feed.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.gallarex.say.common.net.entity.LifeMoment
import expandable.MomentStatus

/** A moment's text: folded to a few lines (MomentStatus.STATUS_CONTRACT) or shown whole (STATUS_EXPAND). */
class MomentContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    var content: String?
        get() = text?.toString()
        /**
         * The JVM name keeps this setter from clashing with the setContent(String?) function
         * below, which would otherwise have the same signature.
         */
        @JvmName("updateContent") set(value) { text = value }

    fun bind(moment: LifeMoment) {
        // Any status other than expanded folds the text to FOLDED_LINES lines.
        maxLines = if (moment.status == MomentStatus.STATUS_EXPAND) Int.MAX_VALUE else FOLDED_LINES
    }

    fun setContent(content: String?) {
        this.content = content
    }

    private companion object {
        const val FOLDED_LINES = 5
    }
}
