/*
 * Loads pictures from a URL into views with Glide. The ImageView overloads apply request options
 * and load straight into the view. The View overload sends the image to a caller-supplied target
 * instead. defaultRequestOptions supplies the centre crop used when no options are given.
 */
package display

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget

/** The request options image loads start from: centre-cropped. */
fun defaultRequestOptions(): RequestOptions = RequestOptions().centerCrop()

/** Image loading for views that show server pictures. */
object ImageDisplayHelper {

    // Starts from defaultRequestOptions, so the image is centre-cropped.
    fun loadImage(view: ImageView, url: String?) = loadImage(view, url, defaultRequestOptions())

    fun loadImage(view: ImageView, url: String?, options: RequestOptions) {
        // Glide.with(view) ties the request to the lifecycle of the view's host, and into(view)
        // replaces any earlier request on that view.
        Glide.with(view).load(url).apply(options).into(view)
    }

    /** Loads into a target (for views that are not ImageViews, or that draw the image themselves). */
    fun loadImage(view: View, url: String?, target: CustomTarget<Drawable>) {
        Glide.with(view).load(url).into(target)
    }

    // Same as loadImage with default options.
    fun showImage(view: ImageView, url: String?) = loadImage(view, url)

    // Uses a fresh RequestOptions with CircleCrop only, not the defaults, so avatars are
    // circle-cropped rather than centre-cropped.
    fun loadAvatar(view: ImageView, url: String?) = loadImage(view, url, RequestOptions().transform(CircleCrop()))
}
