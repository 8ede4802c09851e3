/*
 * blur shrinks the bitmap and hands its pixel array to boxPass twice, once along rows and once
 * along columns. It then stretches the result back. Two one-way passes give a box blur over a
 * square window, and the shrinking makes each pass cheaper. The source bitmap is only read.
 */
package common

import android.graphics.Bitmap

/**
 * Blurs a copy of the bitmap: it is scaled down by [sampling], each pixel is averaged with its
 * neighbours within [radius] (rows, then columns), and the result is scaled back up. Null gives null.
 */
fun Bitmap?.blur(radius: Int, sampling: Int): Bitmap? {
    val src = this ?: return null
    // A sampling of 0 or below is treated as 1, so the division below is safe.
    val s = sampling.coerceAtLeast(1)
    // Example: 100×60 with sampling 4 gives 25×15; neither side drops below 1 pixel.
    val w = (src.width / s).coerceAtLeast(1)
    val h = (src.height / s).coerceAtLeast(1)
    val small = Bitmap.createScaledBitmap(src, w, h, true)
    val px = IntArray(w * h)
    small.getPixels(px, 0, w, 0, 0, w, h)
    // The radius shrinks with the image: radius 10 at sampling 4 gives 2, and any radius below the
    // sampling still blurs by 1.
    val r = (radius / s).coerceAtLeast(1)
    boxPass(px, w, h, r, 1, w)
    // Column pass: a column has h pixels, there are w columns, moving down a column skips a whole
    // row and the next column is one pixel over.
    boxPass(px, h, w, r, w, 1)
    val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    out.setPixels(px, 0, w, 0, 0, w, h)
    return Bitmap.createScaledBitmap(out, src.width, src.height, true)
}

/** One box-blur pass over [lines] lines of [len] pixels; [step] moves along a line, [lineStep] to the next. */
private fun boxPass(px: IntArray, len: Int, lines: Int, r: Int, step: Int, lineStep: Int) {
    // Each line is copied before averaging, so every average reads unblurred values, not ones this
    // pass already wrote.
    val line = IntArray(len)
    for (l in 0 until lines) {
        val base = l * lineStep
        for (i in 0 until len) line[i] = px[base + i * step]
        for (i in 0 until len) {
            var a = 0; var rr = 0; var g = 0; var b = 0
            // At the edges the window is cut short and n counts only the pixels in it: with r 2,
            // pixel 0 averages pixels 0 to 2, n is 3.
            val from = (i - r).coerceAtLeast(0)
            val to = (i + r).coerceAtMost(len - 1)
            for (j in from..to) {
                val c = line[j]
                // ushr keeps the alpha byte positive; each channel is summed apart, and a sum of
                // at most 255 per pixel stays far inside Int.
                a += c ushr 24; rr += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff
            }
            val n = to - from + 1
            // Integer division rounds each average down before the channels are packed back into
            // one ARGB int.
            px[base + i * step] = ((a / n) shl 24) or ((rr / n) shl 16) or ((g / n) shl 8) or (b / n)
        }
    }
}
