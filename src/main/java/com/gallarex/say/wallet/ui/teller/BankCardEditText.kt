/*
 * Shows a bank card number as digit groups of four separated by spaces while the user types, and
 * gives back the bare digits. Each edit runs through one formatter that rebuilds the text and
 * calls setText, and the formatting flag stops the nested change event from formatting the text a
 * second time.
 */
package com.gallarex.say.wallet.ui.teller

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

/**
 * 格式化银行卡号
 */
class BankCardEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatEditText(context, attrs, defStyleAttr) {
    private val separator = " " // 分割字符串

    /**
     * When true, the next call to formatCardNumber only clears the flag and returns, so the change
     * event raised by its own setText is skipped.
     */
    private var formatting = false

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        // Runs before the listener is attached, so setText raises no nested call and the flag left
        // set must be cleared on the next line.
        formatCardNumber(text)
        formatting = false

        isFocusable = true
        isEnabled = true
        isFocusableInTouchMode = true

        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each edit comes here. The setText inside formatCardNumber comes back here once more
            // and is skipped by the flag.
            override fun afterTextChanged(s: Editable?) {
                formatCardNumber(s)
            }
        })
    }

    fun getCardNumber(): String {
        // Strips the spaces from the text and so reverses the grouping, e.g. "1234 5678" gives
        // "12345678".
        return text.toString().trim { it <= ' ' }.replace(separator.toRegex(), "")
    }

    private fun formatCardNumber(s: Editable?) {
        if (formatting) {
            formatting = false
            return
        }

        formatting = true
        // Spaces are removed before regrouping, so typed or deleted spaces never pile up. For
        // example "12345" becomes "1234 5".
        val card = s.toString().trim { it <= ' ' }.replace(separator.toRegex(), "")
        val length = card.length
        val str = StringBuilder()

        for (i in 0 until length) {
            str.append(card[i])
            // A space follows every fourth digit up to the 24th, but never the last digit:
            // "12345678" becomes "1234 5678" with no trailing space.
            if ((i == 3 || i == 7 || i == 11 || i == 15 || i == 19 || i == 23) && i != length - 1) {
                str.append(separator)
            }
        }

        val selectPos = str.length
        setText(str.toString())
        // The cursor is always put at the end of the rebuilt text, wherever the edit happened.
        setSelection(selectPos)
    }
}
