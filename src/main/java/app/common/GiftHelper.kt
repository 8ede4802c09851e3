/*
 * Plays gift images as overlay animations. Each image gets its own centred ImageView, a square 40
 * % of the screen width, loaded by Glide and started after a delay. show staggers a list by GAP
 * per index, and each view takes itself off the container when its last run ends.
 */
package app.common

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Gift effects over a screen: each gift image rises in the middle of the container, grows and
 * fades out, one after another, and is then taken off the container.
 */
object GiftHelper {
    /**
     * Each run lasts 1.5 s, so with the 300 ms gap the third gift starts at 600 ms while the first
     * is still fading.
     */
    private const val DURATION = 1500L
    private const val GAP = 300L

    fun show(container: ViewGroup, gifts: MutableList<String>, remainGreet: Int) {
        // Example: three gifts start at 0, 300 and 600 ms.
        gifts.forEachIndexed { index, gift -> animate(container, gift, false, index * GAP) }
    }

    fun showGiftEffect(parent: ViewGroup, gift: List<String>?, leftGreetNum: Int) =
        show(parent, gift.orEmpty().toMutableList(), leftGreetNum)

    /** One image; with repeat the effect runs a second time before the image goes. */
    fun showImageAnimation(container: ViewGroup, image: String, repeat: Boolean) =
        animate(container, image, repeat, 0L)

    private fun animate(container: ViewGroup, image: String, repeat: Boolean, delay: Long) {
        // The size comes from the display width, not the container's width, so the square is the
        // same size in any container.
        val size = (container.resources.displayMetrics.widthPixels * 0.4f).toInt()
        val view = ImageView(container.context)
        view.layoutParams = FrameLayout.LayoutParams(size, size, Gravity.CENTER)
        // The view stays invisible until its run starts, so a delayed image does not show early.
        view.alpha = 0f
        container.addView(view)
        Glide.with(view).load(image).into(view)
        // Each run restarts from half size and full alpha; when again is true, the end action runs
        // it once more with false, so an effect plays at most twice.
        fun run(again: Boolean) {
            view.scaleX = 0.5f
            view.scaleY = 0.5f
            view.alpha = 1f
            view.animate().scaleX(1.2f).scaleY(1.2f).alpha(0f).setDuration(DURATION).withEndAction {
                if (again) run(false) else container.removeView(view)
            }.start()
        }
        // The delay counts from this call and runs on the view's handler.
        view.postDelayed({ run(repeat) }, delay)
    }
}
