/*
 * Lists three kinds of external input: camera, image and video.
 */
package app.media

enum class ExternalInputType {
    EXTERNAL_INPUT_TYPE_CAMERA,
    EXTERNAL_INPUT_TYPE_IMAGE,
    EXTERNAL_INPUT_TYPE_VIDEO,
}
