package app.control

/**
 * The control item that effect configs (BaseConfig subclasses such as AiConfig) set their
 * parameters on, by name.
 */
class ControlBundle {
    val params = LinkedHashMap<String, Any>()
}
