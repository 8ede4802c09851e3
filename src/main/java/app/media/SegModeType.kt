package app.media

/**
 * Here index equals the ordinal, 0 through 2, so the entries must keep this order.
 */
enum class SegModeType(val index: Int) {
    /// 通用 CPU 版本, 要求环境光一致
    MODE_SEG_CPU_COMMON(0),

    /// 通用 GPU 版本, 要求环境光一致
    MODE_SEG_GPU_COMMON(1),

    /// GPU 分割抗环境光
    MODE_SEG_GPU_METING(2)
}
