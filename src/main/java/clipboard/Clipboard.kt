/*
 * Lets any Context, even a null reference, hand text to ClipboardUtils.copyText.
 */
package clipboard

import android.content.Context
import utils.ClipboardUtils

fun Context?.copyToClipboard(text: String?) = ClipboardUtils.copyText(this, text)
