/*
 * Centered popup that lists earning rules, one bold TextView per string in data. For users whose
 * real portrait is not yet verified, it also shows an underlined link to the real-person centre.
 * Both that link and the close icon dismiss the popup.
 */
package com.gallarex.say.common.dialog

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import app.common.DisplayUtil
import app.config.AppConstants
import databinding.EarningsRuleDialogBinding
import app.user.UserManager
import com.lxj.xpopup.XPopup
import app.route.RouteNavigator
import click.setOnClick

class EarningsRuleDialog(context: Context, val data: List<String>) : CenterPopupView(context) {

    private lateinit var binding: EarningsRuleDialogBinding

    public override fun getImplLayoutId(): Int {
        return AppConstants.Layout.dialog_earnings_rule
    }

    public override fun onCreate() {
        super.onCreate()
        binding = EarningsRuleDialogBinding.bind(getPopupImplView())

        binding.apply {
            // setFlags replaces every paint flag with underline alone, which drops anti-aliasing,
            // so anti-aliasing is switched back on in the next line.
            tvCertification.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG) // 下划线
            tvCertification.getPaint().setAntiAlias(true) // 抗锯齿
            // An empty list leaves llRuler with no rows.
            for (ruleText in data) {
                val tv = TextView(context)
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                tv.setTypeface(Typeface.DEFAULT_BOLD)
                tv.setTextColor(context.getColor(AppConstants.Color.earnings_rule_text))
                tv.text = ruleText
                llRuler.addView(tv)
                // The cast works only after addView, because LinearLayout gives a child added
                // without params its own LinearLayout.LayoutParams; before that, layoutParams is
                // null.
                val params = tv.layoutParams as LinearLayout.LayoutParams
                params.topMargin = DisplayUtil.dpToPx(8f)
                tv.layoutParams = params
            }
            llVerify.visibility = if (!UserManager.getInstance().isRealPortraitVerified)  View.VISIBLE  else  View.GONE
            tvCertification.setOnClick { onRealCenterClick(it) }
            imgClose.setOnClick { onCloseClick(it) }
        }
    }

    private fun onRealCenterClick(view: View) {
        // Requests the real-person centre with request code 1, then closes the popup.
        RouteNavigator.navigateForResult("/mine/realCenter", 1)
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    companion object {
        fun show(context: Context, data: List<String>) {
            XPopup.Builder(context)
            .asCustom(EarningsRuleDialog(context,data)).show()
        }
    }

}
