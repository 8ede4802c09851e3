/*
 * Holds a control's parameters in insertion order, which LinkedHashMap keeps.
 */
package app.control

/**
 * The parameters of one effects control (the FaceUnity bundle they are applied to): what the
 * configs built on it put.
 */
class ControlBundle {
    val params = LinkedHashMap<String, Any>()
}
