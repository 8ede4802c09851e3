/*
 * startCountDown replaces any running timer and disables the view. It then shows the remaining
 * seconds once a second. When the time runs out, it shows the resend text and enables itself.
 * While a timer exists, the setEnabled override turns every enable request into a disable.
 * cancelCountDown, also called on detach, stops the timer without changing the text or the enabled
 * state.
 */
package com.gallarex.say.login.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.hefeizhigang.banai.R

/**
 * The "get code" button of the SMS pages: startCountDown(n) shows the seconds left and keeps the
 * button disabled until they run out (whatever else enables it meanwhile); then it offers a resend.
 */
class CountDownTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    private var timer: CountDownTimer? = null

    /** A missing or non-positive count starts nothing. */
    fun startCountDown(seconds: Int?) {
        // Stops an earlier timer first, so two countdowns never write the text at once.
        cancelCountDown()
        val total = seconds ?: 0
        if (total <= 0) return
        isEnabled = false
        timer = object : CountDownTimer(total * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up to whole seconds, so the first tick shows the full count. For example,
                // 59,500 ms left gives (59,500 + 999) / 1000 = 60.
                text = context.getString(R.string.login_count_down, ((millisUntilFinished + 999) / 1000).toInt())
            }

            override fun onFinish() {
                // Must be cleared before isEnabled = true. Otherwise the setEnabled override would
                // see a running timer and keep the view disabled.
                timer = null
                text = context.getString(R.string.login_resend_code)
                isEnabled = true
            }
        }.start()
    }

    fun cancelCountDown() {
        timer?.cancel()
        timer = null
    }

    override fun setEnabled(enabled: Boolean) {
        // Enables the view only when no timer exists. For example, a text listener asking for true
        // mid-countdown still leaves the view disabled.
        super.setEnabled(enabled && timer == null)
    }

    override fun onDetachedFromWindow() {
        // Cancelling here stops the ticks from updating a view that has left the window.
        cancelCountDown()
        super.onDetachedFromWindow()
    }
}
