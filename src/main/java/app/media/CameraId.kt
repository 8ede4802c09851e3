/*
 * Names two camera choices, CAMERA1 and CAMERA2, with no values attached.
 */
package app.media

enum class CameraId {
    CAMERA1,
    CAMERA2
}
