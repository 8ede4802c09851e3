/*
 * Shows a bottom sheet with one wheel over a list of strings and reports the confirmed choice. The
 * companion show opens it through XPopup. onCreate fills the wheel with setOptions, the extension
 * at the end of this file, which FilterDoubleSelectorDialog also uses for both of its wheels.
 */
package com.gallarex.say.common.base

import android.content.Context
import android.widget.NumberPicker
import android.widget.TextView
import com.hefeizhigang.banai.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/**
 * A bottom sheet with a wheel of options, opened on the selected one (else the first). Confirm
 * hands the option under the wheel to onSelected.
 */
class SingleSelectorDialog(
    context: Context,
    private val title: String?,
    private val selected: String?,
    private val options: List<String>,
    private val onSelected: (String) -> Unit,
) : BaseBottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_selector

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_selector_title).text = title
        val picker = findViewById<NumberPicker>(R.id.np_first)
        // A null or absent selected gives -1, which setOptions raises to 0, the first option.
        picker.setOptions(options, options.indexOf(selected))
        findViewById<TextView>(R.id.tv_selector_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_selector_confirm).setOnClickListener {
            dismiss()
            // With no options the wheel shows one blank row at 0. getOrNull then returns null, so
            // the sheet just closes and onSelected is not called.
            options.getOrNull(picker.value)?.let(onSelected)
        }
    }

    companion object {
        fun show(
            context: Context,
            title: String?,
            selected: String? = null,
            options: List<String>,
            onSelected: (String) -> Unit,
        ): BasePopupView = XPopup.Builder(context)
            .navigationBarColor(popupNavigationBarColor())
            .asCustom(SingleSelectorDialog(context, title, selected, options, onSelected))
            .show()
    }
}

/** Shows the options on the wheel (one blank row when there are none) and turns it to index. */
internal fun NumberPicker.setOptions(options: List<String>, index: Int) {
    // Cleared first, so that an array left from an earlier call, shorter than the new range, is
    // never checked against the new bounds while they change.
    displayedValues = null
    minValue = 0
    // Empty options still get the one-row range 0..0. The blank entry set below fills that row,
    // because the displayed values must cover every index in the range.
    maxValue = maxOf(options.size - 1, 0)
    displayedValues = if (options.isEmpty()) arrayOf("") else options.toTypedArray()
    wrapSelectorWheel = false
    // Out-of-range indexes are clamped: -1 becomes 0, and 7 with five options becomes 4.
    value = index.coerceIn(0, maxValue)
}
