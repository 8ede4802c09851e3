/*
 * Selects one of three processor kinds, with no numeric codes attached.
 */
package app.media

enum class ProcessorType {
    /**
     * 全身模型
     */
    HUMAN_PROCESSOR,
    /**
     * 页面美颜
     */
    FACE_PROCESSOR,
    /**
     * 手势特效
     */
    HAND_GESTURE_PROCESSOR,
}
