/*
 * Shows a tax-rate explanation dialog built from the taxView of a TellerDrawPage. Parts of its
 * content text become tappable RouterSpan links, one for each jumpRouter entry whose text appears
 * in the content. show disables closing on outside taps, so only the confirm and cancel buttons
 * close it.
 */
package com.gallarex.say.common.dialog

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import com.hefeizhigang.banai.R
import com.gallarex.say.common.databinding.PopupTaxExplainBinding
import com.gallarex.say.common.net.entity.TellerDrawPage
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import click.ClickUtil
import app.common.dialogWidth
import span.RouterSpan

/**
 * 税率说明
 */
class TaxExplainDialog(context: Context,val bean: TellerDrawPage, val onConfirm:()->Unit) : CenterPopupView(context) {
    override fun initPopupContent() {
        super.initPopupContent()
        val binding = PopupTaxExplainBinding.bind(popupImplView)
        // An empty or missing title leaves the title text from the layout in place.
        if (bean.taxView?.title?.isNotEmpty() == true) {
            binding.tvTitle.text=bean.taxView?.title
        }
        binding.tvContent.text=bean.taxView?.content
        val content = bean.taxView?.content
        val style = SpannableStringBuilder(content.orEmpty())
        // Each entry links only the first place its text occurs, and entries with null or missing
        // text are skipped. For example, content "see rules here" with text "rules" gives start 4
        // and end 9.
        bean.taxView?.jumpRouter?.forEachIndexed { _, it ->
            val value = it.text
            if (value != null&&content!=null) {
                if (content.contains(value)) {
                    val start = content.indexOf(value)
                    val end = start+value.length
                    // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start would join the
                    // link, but text inserted at its end would not.
                    style.setSpan(RouterSpan(it.router, it.textColor), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        }
        // Without LinkMovementMethod the spans would still be drawn, but taps on them would not
        // reach the RouterSpan.
        binding.tvContent.movementMethod=LinkMovementMethod.getInstance()
        binding.tvContent.text=style
        // The callback runs before the dialog is dismissed.
        ClickUtil.setOnClick(binding.btnConfirm) {
            onConfirm.invoke()
            dismiss()
        }
        binding.llContent.layoutParams.width = context.dialogWidth()
        ClickUtil.setOnClick(binding.btnCancel) { dismiss() }

    }

    companion object{
        fun show(context: Context, bean: TellerDrawPage, onConfirm:()->Unit){
            XPopup.Builder(context).dismissOnTouchOutside(false).asCustom(TaxExplainDialog(context,bean,onConfirm)).show()
        }
    }

    override fun getImplLayoutId() = R.layout.popup_tax_explain

    override fun getPopupWidth(): Int {
        return context.dialogWidth()
    }
}
