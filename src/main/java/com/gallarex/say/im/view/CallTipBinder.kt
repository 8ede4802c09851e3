/*
 * Binds a call-tip row by reading the row's ImMessageInfo; when its customBean has routeType 1,
 * the row shows the bean's title with a RouterSpan laid over each router's text.
 */
package com.gallarex.say.im.view

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import span.RouterSpan
import com.drake.brv.BindingAdapter
import com.gallarex.say.common.net.entity.ImMessageInfo
import com.gallarex.say.im.databinding.ItemCallTipBinding

object CallTipBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val data = holder.getModel<ImMessageInfo>()
        // The binding is cached on the holder, so the first bind creates it from itemView and
        // later binds of the recycled view reuse it.
        val binding = holder.viewBinding as ItemCallTipBinding?
            ?: ItemCallTipBinding.bind(holder.itemView).also { holder.viewBinding = it }
        // Rows without a customBean, or whose routeType is not 1, show no tip; tvTip is cleared
        // first so a recycled row drops the text of the message it showed before.
        binding.tvTip.text = null
        val customBean = data.customBean ?: return
        if (customBean.routeType != 1) return
        val allText = customBean.title
        val spannableString = SpannableStringBuilder(allText)
        // Each router marks only the first occurrence of its text, and null or absent text is
        // skipped. For example, with the title "Tap recharge now" and the text "recharge", the
        // span covers 4 to 12.
        customBean.routers?.forEachIndexed { _, router ->
            val text = router.text ?: return@forEachIndexed
            if (!allText.contains(text)) return@forEachIndexed
            val indexStart = allText.indexOf(text)
            val indexEnd = indexStart + text.length
            spannableString.setSpan(
                RouterSpan(
                    router.router, router.textColor
                ),
                indexStart,
                indexEnd,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        // LinkMovementMethod lets the TextView pass taps on to clickable spans in its text.
        binding.tvTip.movementMethod = LinkMovementMethod.getInstance()
        binding.tvTip.text = spannableString
    }
}
