package app.media

/**
 * 相机镜头
 */
enum class CameraFacing {
    /**
     * 前置
     */
    CAMERA_FRONT,
    /**
     * 后置
     */
    CAMERA_BACK
}
