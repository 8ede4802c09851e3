/*
 * Is a grid of selectable tags, four per row, whose items are plain TextViews built in code. The
 * adapter reads list for its count and labels and selectSet for each item's selected look. A tap
 * toggles the tag in selectSet, rebinds only that item and hands a copy of the whole selection to
 * the action. Callers fill list and selectSet directly, so the change shows only once the adapter
 * is notified.
 */
package com.gallarex.say.mine.ui.edit.info

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.dp
import com.hefeizhigang.banai.R

/**
 * Tags in rows of four; a tap selects or unselects a tag, and the select action hears the whole
 * selection after each tap. list holds the tags shown, selectSet the selected ones.
 */
class TagSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    val list = mutableListOf<String>()

    val selectSet = hashSetOf<String>()

    /**
     * The default is a no-op, so taps before setSelectAction is called still toggle the tag
     * without failing.
     */
    private var selectAction: (HashSet<String>) -> Unit = {}

    fun setSelectAction(action: (HashSet<String>) -> Unit) {
        selectAction = action
    }

    init {
        layoutManager = GridLayoutManager(context, 4)
        adapter = object : Adapter<ViewHolder>() {
            override fun getItemCount() = list.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val tv = TextView(parent.context).apply {
                    gravity = Gravity.CENTER
                    setBackgroundResource(R.drawable.bg_tag_select)
                    // Width MATCH_PARENT fills each grid cell; the height is a fixed 32dp with a
                    // 4dp margin on every side.
                    layoutParams = MarginLayoutParams(LayoutParams.MATCH_PARENT, 32.dp).apply { setMargins(4.dp, 4.dp, 4.dp, 4.dp) }
                }
                return object : ViewHolder(tv) {}
            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val tv = holder.itemView as TextView
                val tag = list[position]
                tv.text = tag
                // The selected state drives the bg_tag_select background, and the text colour
                // below follows the same state.
                tv.isSelected = tag in selectSet
                tv.setTextColor(if (tv.isSelected) Color.WHITE else Color.parseColor("#333333"))
                tv.setOnClickListener {
                    // remove returns false when the tag was not selected, so one call either
                    // removes it or adds it.
                    if (!selectSet.remove(tag)) selectSet.add(tag)
                    // bindingAdapterPosition is read at tap time, so the item is rebound in its
                    // current place even if rows have moved since binding.
                    notifyItemChanged(holder.bindingAdapterPosition)
                    // A copy is passed so the listener can keep or change it without affecting
                    // selectSet.
                    selectAction(HashSet(selectSet))
                }
            }
        }
    }
}
