/*
 * Sets a TextView's text with spans or a paint shader. setClickableText marks the first occurrence
 * of each LinkSpan's text and enables link taps, and setActionText and the two aliases route
 * through it. setHighlightText colours one substring without a click. setGradientText, which sits
 * behind every nickname helper, swaps the paint's shader.
 */
package com.gallarex.say.common.extension

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.isVisible

/** A clickable part of a text: where [text] occurs, it takes [color] and runs [onClick]. */
class LinkSpan(@ColorInt val color: Int, val text: String, val onClick: () -> Unit = {})

/** Sets the text and turns each span's first occurrence into a link, underlined if asked. */
fun TextView.setClickableText(text: String, underline: Boolean, vararg spans: LinkSpan) {
    val spannable = SpannableString(text)
    spans.forEach { span ->
        val start = text.indexOf(span.text)
        if (start < 0) return@forEach
        // Each span gets its own ClickableSpan, whose updateDrawState applies the span's colour
        // and the underline choice instead of the default link look.
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = span.onClick()
            override fun updateDrawState(ds: TextPaint) {
                ds.color = span.color
                ds.isUnderlineText = underline
            }
        }, start, start + span.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this.text = spannable
    // Without LinkMovementMethod the TextView delivers no taps to its ClickableSpans.
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
}

fun TextView.setTextWithLink(text: String, underline: Boolean, vararg spans: LinkSpan) =
    setClickableText(text, underline, *spans)

fun TextView.setLinkText(text: String, underline: Boolean, vararg spans: LinkSpan) =
    setClickableText(text, underline, *spans)

/** The text with [actionStr] (where it occurs) as a link in [color] that runs [click]. */
fun TextView.setActionText(
    text: String,
    @ColorInt color: Int,
    actionStr: String,
    underline: Boolean = false,
    click: (View) -> Unit,
) {
    val view = this
    setClickableText(text, underline, LinkSpan(color, actionStr) { click(view) })
}

/** The text with [highlight] (where it occurs) in [color]. */
fun TextView.setHighlightText(text: String, @ColorInt color: Int, highlight: String) {
    val spannable = SpannableString(text)
    val start = text.indexOf(highlight)
    // An unmatched highlight, where indexOf gives -1, leaves the text plain.
    if (highlight.isNotEmpty() && start >= 0) {
        spannable.setSpan(ForegroundColorSpan(color), start, start + highlight.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this.text = spannable
}

/** Paints the text with a left-to-right gradient of the given colours ("#RRGGBB"). */
fun TextView.setGradientText(text: String, colors: List<String>?) {
    this.text = text
    // Strings that Color.parseColor rejects are dropped, so a partly bad list still paints with
    // its good colours; null counts as empty.
    val parsed = colors.orEmpty().mapNotNull { runCatching { Color.parseColor(it) }.getOrNull() }
    if (parsed.isEmpty()) {
        // Clears a shader left by an earlier call on this view.
        paint.shader = null
    } else {
        // LinearGradient needs at least two colours, so a single colour is doubled into a flat
        // fill.
        val list = if (parsed.size == 1) listOf(parsed[0], parsed[0]) else parsed
        val width = paint.measureText(text)
        // The gradient spans the measured text width: 120 px of text goes from the first colour at
        // x 0 to the last at x 120, and CLAMP holds the end colours beyond that.
        paint.shader = LinearGradient(0f, 0f, width, 0f, list.toIntArray(), null, Shader.TileMode.CLAMP)
    }
    // A shader change by itself does not redraw, so the view is invalidated.
    invalidate()
}

/** A nickname: plain, or in the gradient of the user's coloured-nickname decoration. */
fun TextView.setNickname(nickname: String?, colors: List<String>?) = setGradientText(nickname.orEmpty(), colors)

fun TextView.setNicknameColor(nickname: String?, colors: List<String>?) = setNickname(nickname, colors)

fun TextView.setNicknameColors(nickname: String?, colors: List<String>?) = setNickname(nickname, colors)

fun TextView.setColoredName(nickname: String?, colors: List<String>?) = setNickname(nickname, colors)

fun TextView.setNameText(nickname: String?) = setNickname(nickname, null)

/** The text, or an empty one for null. */
fun TextView.showText(text: CharSequence?) {
    this.text = text ?: ""
}

fun TextView.setTitle(title: CharSequence?) = showText(title)

/** The heart-beat tag shows while the status is 1. */
fun View.setHeartBeatVisible(status: Int?) {
    // Null or any status other than 1 hides the view (GONE).
    isVisible = status == 1
}
