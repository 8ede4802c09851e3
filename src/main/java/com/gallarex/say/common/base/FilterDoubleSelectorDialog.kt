/*
 * Shows a bottom sheet with two wheels that pick a lower and an upper bound from one list of
 * options. The companion show opens it through XPopup, and onCreate fills both wheels through
 * setOptions from SingleSelectorDialog.kt. Each wheel starts at the index that indexOf finds for
 * its initial value. Confirm closes the sheet, puts the two picks in order and passes both option
 * strings to onSelected.
 */
package com.gallarex.say.common.base

import android.content.Context
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.view.isVisible
import com.hefeizhigang.banai.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/**
 * A range picker: two wheels over the same options, each led by the "any" option. The wheels open
 * on the options naming leftInit and rightInit (else "any"); confirm hands both choices to
 * onSelected. A lower bound above the upper one is swapped.
 */
class FilterDoubleSelectorDialog(
    context: Context,
    private val title: String?,
    private val leftInit: Any?,
    private val rightInit: Any?,
    private val anyOption: String,
    private val options: List<String>,
    private val onSelected: (String, String) -> Unit,
) : BaseBottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_selector

    /**
     * Maps an initial value to a wheel index. Null gives 0, which is the "any" option. An exact
     * text match wins. Otherwise it takes the first option whose leading digits equal the text, so
     * init 25 picks an option "25cm". No match gives -1, which is raised to 0.
     */
    private fun indexOf(values: List<String>, init: Any?): Int {
        val text = init?.toString() ?: return 0
        val exact = values.indexOf(text)
        if (exact >= 0) return exact
        return values.indexOfFirst { it.takeWhile(Char::isDigit) == text }.coerceAtLeast(0)
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_selector_title).text = title
        // The "any" option always sits at index 0 and appears only once, even if options repeats
        // it, so index 0 means "no bound" on either wheel.
        val values = listOf(anyOption) + options.filter { it != anyOption }
        val left = findViewById<NumberPicker>(R.id.np_first)
        val right = findViewById<NumberPicker>(R.id.np_second)
        // dialog_selector is shared with SingleSelectorDialog, which never touches np_second. This
        // dialog makes that second wheel visible.
        right.isVisible = true
        left.setOptions(values, indexOf(values, leftInit))
        right.setOptions(values, indexOf(values, rightInit))
        findViewById<TextView>(R.id.tv_selector_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_selector_confirm).setOnClickListener {
            dismiss()
            var low = left.value
            var high = right.value
            // Swaps only when both wheels are past "any" and the lower index is the larger one.
            // For example, left 5 and right 2 yield values[2] and values[5]. The order comes from
            // position in options, not from the numbers in the text.
            if (low > 0 && high > 0 && low > high) low = high.also { high = low }
            onSelected(values[low], values[high])
        }
    }

    companion object {
        fun show(
            context: Context,
            title: String?,
            leftInit: Any? = null,
            rightInit: Any? = null,
            anyOption: String,
            options: List<String>,
            onSelected: (String, String) -> Unit,
        ): BasePopupView = XPopup.Builder(context)
            .navigationBarColor(popupNavigationBarColor())
            .asCustom(FilterDoubleSelectorDialog(context, title, leftInit, rightInit, anyOption, options, onSelected))
            .show()
    }
}
