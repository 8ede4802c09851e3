/*
 * Tags a media source as image or video, with codes 0 and 1.
 */
package app.media

enum class MediaSourceType(
        val type: Int
) {
    IMAGE(0),
    VIDEO(1)
}
