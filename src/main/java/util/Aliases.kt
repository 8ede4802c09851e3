package util

import android.view.View
import click.setOnClick

typealias ResourceUtils = app.common.ResourceUtils

fun <T : View> T.click(hasAnim: Boolean = true, block: (T) -> Unit) = setOnClick(hasAnim, block)

fun <T : View> T.bindClick(hasAnim: Boolean = true, block: (T) -> Unit) = setOnClick(hasAnim, block)
