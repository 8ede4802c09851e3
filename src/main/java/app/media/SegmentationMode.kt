/*
 * Three segmentation modes, MODE1 to MODE3, with no values attached.
 */
package app.media

enum class SegmentationMode {
    MODE1,
    MODE2,
    MODE3,
}
