/*
 * A centered popup that warns the user about a gender mismatch, then lets them continue or back
 * out. show() builds it so it cannot be closed with the back key or by touching outside, and it is
 * destroyed on dismiss. onCreate binds the inflated layout, picks the order of the two gender
 * words from code, and formats them into the tip string, which is parsed as HTML.
 */
package com.gallarex.say.mine.ui.certification.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import com.gallarex.say.common.http.entity.HttpError
import com.lxj.xpopup.core.CenterPopupView
import databinding.SexErrorBinding
import com.hefeizhigang.banai.R
import com.lxj.xpopup.XPopup

/**
 * 性别错误弹框
 */
@SuppressLint("ViewConstructor")
class SexErrorDialog(context: Context, val code: Int, val next: () -> Unit) :
    CenterPopupView(context) {

    companion object {
        fun show(context: Context, code: Int, next: () -> Unit) {
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(SexErrorDialog(context, code, next))
                .show()
        }
    }

    private var binding: SexErrorBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_sex_error
    }

    override fun onCreate() {
        super.onCreate()
        binding = SexErrorBinding.bind(popupImplView)

        // When code equals HttpError.SEX_ERROR.code the pair is 男 then 女, and any other code swaps
        // them. The format string receives four arguments that alternate between the first and the
        // second word.
        val sexes = when (code) {
            HttpError.SEX_ERROR.code -> {
                arrayOf("男", "女")
            }

            else -> {
                arrayOf("女", "男")
            }
        }
        val spanned = Html.fromHtml(
            context.getString(
                R.string.sex_error_tip,
                sexes[0],
                sexes[1],
                sexes[0],
                sexes[1]
            )
        )
        binding?.let {
            it.tvContent.text = spanned
            // next() runs only on confirm, and it runs before dismiss(). Cancel only dismisses.
            it.tvConfirm.setOnClickListener {
                next()
                dismiss()
            }
            it.tvCancel.setOnClickListener {
                dismiss()
            }
        }
    }
}
