package app.media

/**
 * The type code is explicit, so YUV is 0 even though it is declared last.
 */
enum class FuFormat(
        val type: Int
) {
    FU_FORMAT_NV21_BUFFER(2), //NV21 数组
    FU_FORMAT_RGBA_BUFFER(4),  //RGBA 数组
    FU_FORMAT_I420_BUFFER(13),
    FU_FORMAT_YUV_BUFFER(0)
}
