/*
 * Builds a TextView tab strip tied to a ViewPager2. setupMagicIndicator installs an adapter over
 * the fragment factories, rebuilds the strip and restyles the tabs from a page-change callback.
 * Both bindMagicIndicator overloads just reorder arguments into it, and the second uses one size
 * for both states. Titles and factories match by index, so keep both lists in the same order.
 */
package com.gallarex.say.common.extension

import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.hefeizhigang.banai.R

/**
 * Fills the indicator with one tab per title over a pager of the fragments the factories make
 * (same order as the titles). Tapping a tab turns the pager to it; the selected tab is bold, in
 * selectedSize sp and dark, the others in normalSize sp and grey. onPageSelected hears each page
 * change.
 */
fun ViewGroup.setupMagicIndicator(
    viewPager: ViewPager2,
    owner: FragmentActivity,
    fragmentFactories: List<() -> Fragment>,
    titles: List<String>,
    textSize: Float = 15f,
    selectSize: Float = textSize,
    onPageSelect: (Int) -> Unit = {},
) {
    // The page count follows the factories list, not the titles.
    viewPager.adapter = object : FragmentStateAdapter(owner) {
        override fun getItemCount(): Int = fragmentFactories.size
        // The factory runs whenever the adapter needs a fragment for that position, so it should
        // build a new instance each time.
        override fun createFragment(position: Int): Fragment = fragmentFactories[position]()
    }
    // Clearing first lets a repeat call rebuild the strip instead of adding a second one.
    removeAllViews()
    val strip = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL; gravity = Gravity.CENTER_VERTICAL }
    addView(strip, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
    val tabs = titles.mapIndexed { index, title ->
        TextView(context).apply {
            text = title
            gravity = Gravity.CENTER
            // This is 12 dp of side padding in px, e.g. 36 px at density 3.
            val padding = 12.toFloat().times(resources.displayMetrics.density).toInt()
            setPadding(padding, 0, padding, 0)
            setOnClickListener { viewPager.currentItem = index }
            strip.addView(this, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
        }
    }
    // Restyles every tab on each change, so the previous position never needs remembering.
    fun select(position: Int) {
        tabs.forEachIndexed { index, tab ->
            val selected = index == position
            tab.textSize = if (selected) selectSize else textSize
            tab.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            tab.setTextColor(ContextCompat.getColor(context, if (selected) R.color.textDark else R.color.text_gray))
        }
    }
    // Styles the tabs for the current page now, so they are right before any change is reported.
    select(viewPager.currentItem)
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            select(position)
            // The tab styling is updated before the caller's listener hears the position.
            onPageSelect(position)
        }
    })
}

fun ViewGroup.bindMagicIndicator(
    host: FragmentActivity,
    pager2: ViewPager2,
    pageFragments: List<() -> Fragment>,
    titles: List<String>,
    selectorSize: Float,
    normalSize: Float,
    onPageSelected: (Int) -> Unit = {},
) = setupMagicIndicator(pager2, host, pageFragments, titles, normalSize, selectorSize, onPageSelected)

fun ViewGroup.bindMagicIndicator(
    viewPager2: ViewPager2,
    tabTitles: List<String>,
    textSize: Float,
    onPageSelected: (Int) -> Unit,
    activity: FragmentActivity,
    fragmentFactories: List<() -> Fragment>,
) = setupMagicIndicator(viewPager2, activity, fragmentFactories, tabTitles, textSize, textSize, onPageSelected)
