/*
 * Supplies a RecyclerView grid of emoji TextViews built in code. The list is generated once from a
 * fixed code point range. Each bound cell forwards its emoji to the listener when tapped.
 */
package emoji

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The emoji grid of the input panels: a tap hands the emoji to the listener. */
class EmojiAdapter(val activity: Activity) : RecyclerView.Adapter<EmojiAdapter.Holder>() {

    interface OnEmojiListener {
        fun insertEmoji(emoji: String)
    }

    private var listener: OnEmojiListener? = null
    /**
     * The inclusive range holds 80 code points. Each is above the BMP, so toChars returns a
     * surrogate pair and every string has two chars.
     */
    private val emojis = (0x1F600..0x1F64F).map { String(Character.toChars(it)) }

    fun setOnEmojiListener(listener: OnEmojiListener) {
        this.listener = listener
    }

    class Holder(val view: TextView) : RecyclerView.ViewHolder(view)

    /**
     * The TextView is made in code; textSize is in sp, and the padding is 16 pixels at top and
     * bottom.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(activity).apply {
        gravity = Gravity.CENTER
        textSize = 24f
        setPadding(0, 16, 0, 16)
    })

    override fun getItemCount() = emojis.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.view.text = emojis[position]
        // If no listener has been set, the tap does nothing. The click uses the position the cell
        // was bound with.
        holder.view.setOnClickListener { listener?.insertEmoji(emojis[position]) }
    }
}
