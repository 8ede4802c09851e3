package ext

import android.view.View
import click.setOnClick

typealias ResourceUtils = app.common.ResourceUtils

typealias ClickUtil = click.ClickUtil

fun <T : View> T.onClick(hasAnim: Boolean = true, block: (T) -> Unit) = setOnClick(hasAnim, block)

fun <T : View> T.bindClick(hasAnim: Boolean = true, block: (T) -> Unit) = setOnClick(hasAnim, block)

fun <T : View> T.click(hasAnim: Boolean = true, block: (T) -> Unit) = setOnClick(hasAnim, block)

fun dpToPx(context: android.content.Context, dp: Float): Int = app.common.dpToPx(context, dp)
