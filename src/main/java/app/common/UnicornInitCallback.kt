/*
 * Image loader for a customer-service chat SDK that fetches each bitmap synchronously through
 * Glide at the requested size.
 */
package app.common

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.qiyukf.unicorn.api.UnicornImageLoader

/** Loads the images of the customer-service chat (Qiyu) with Glide; off the main thread only, else null. */
class UnicornInitCallback(private val context: Context) : UnicornImageLoader {
    /**
     * get blocks until Glide finishes; Glide throws when get is called on the main thread, and
     * runCatching turns that, like any load failure, into null.
     */
    override fun loadImageSync(uri: String, width: Int, height: Int): Bitmap? = runCatching {
        Glide.with(context).asBitmap().load(uri).submit(width, height).get()
    }.getOrNull()
}
