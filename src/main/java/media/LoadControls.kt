/*
 * Builds a load control that uses DefaultLoadControl's default buffer sizes and durations.
 */
package media

import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.LoadControl

/** The buffering rules of the feed's video player. */
object LoadControls {
    fun create(): LoadControl = DefaultLoadControl.Builder().build()
}
