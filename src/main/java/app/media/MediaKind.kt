package app.media

/**
 * Uses the same numbering as MediaSourceType: 0 is image and 1 is video.
 */
enum class MediaKind(
    val type: Int
) {
    IMAGE(0),     //图片
    VIDEO(1),    //视频
}
