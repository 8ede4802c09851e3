/*
 * Maps each render input kind to the integer held in its type field.
 */
package app.media

/**
 * 渲染
 */
enum class FuAdmFlag(val type: Int) {
    FU_ADM_FLAG_COMMON_TEXTURE(0),          //普通 Texture2D
    FU_ADM_FLAG_EXTERNAL_OES_TEXTURE(1),    //OES_ExternalTexture
    FU_ADM_FLAG_NV21_TEXTURE (4),
    FU_ADM_FLAG_I420_TEXTURE (8)
}
