/*
 * Hosts the screen for binding a payout account. The teller_bind_type extra picks both the title
 * and which fragment fills the container, and the fragment gets all of the activity's intent
 * extras. Every touch-down also checks whether it landed outside the focused text field and hides
 * the keyboard if it did.
 */
package com.gallarex.say.wallet.ui.teller

import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import androidx.annotation.StringRes

import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.wallet.ui.teller.fragment.TellerBindBankFragment
import com.gallarex.say.wallet.ui.teller.fragment.TellerBindThirdFragment

import databinding.TellerBindThirdTipBinding

import app.common.KeyboardUtils

import com.hefeizhigang.banai.R

@Route(path = "/wallet/teller/bind")
class TellerBindThirdTipActivity : BaseActivity<TellerBindThirdTipBinding>() {
    override fun inflateBinding() = TellerBindThirdTipBinding.inflate(layoutInflater)

    override fun initView() {
        // A missing extra reads as 0, which falls into the else branch and shows the bank card
        // form. Types 1 and 2 show the third-party form with different titles.
        val bindType = intent.getIntExtra("teller_bind_type", 0)
        when (bindType) {
            1 -> {
                setTitleRes(R.string.teller_bind_type_first)
                showThirdFragment(1)
            }

            2 -> {
                setTitleRes(R.string.teller_bind_type_second)
                showThirdFragment(0)
            }

            else -> {
                setTitleRes(R.string.teller_bind_type_bank)
                showBankFragment()
            }
        }
    }

    private fun showBankFragment() {
        val fragment = TellerBindBankFragment()
        // The fragment receives the whole extras bundle, including teller_bind_type.
        fragment.arguments = intent.extras
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    private fun showThirdFragment(type: Int) {
        val fragment = TellerBindThirdFragment()
        fragment.arguments = intent.extras
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    override fun loadData() {
    }

    override fun observeViewModel() {
    }

    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        // Only touch-down is checked, and the event is always passed on afterwards, so the touch
        // still reaches its target.
        if (me.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isTouchOutside(v, me)) {
                v?.let { KeyboardUtils.hideKeyboard(it) }
            }
        }
        return super.dispatchTouchEvent(me)
    }

    private fun isTouchOutside(v: View?, event: MotionEvent): Boolean {
        // A null focus or a focused view that is not an EditText counts as inside, so the keyboard
        // is left alone.
        if (v != null && v is EditText) {
            val localLocation = intArrayOf(0, 0)
            v.getLocationInWindow(localLocation)
            val top = localLocation[1]
            val left = localLocation[0]
            val bottom = top + v.height
            val right = left + v.width
            // Bounds are strict. For a field at left 40, top 300, 200 wide and 50 high, a touch
            // counts as inside only when 40 < x < 240 and 300 < y < 350, so a touch on the edge
            // counts as outside.
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    private fun setTitleRes(@StringRes strRes: Int) {
        // The type label is inserted into the teller_bind_title_format string to make the full
        // title.
        binding.titleBar.title = getString(R.string.teller_bind_title_format, getString(strRes))
    }
}
