/*
 * Configs write into a shared ControlBundle, where a repeated key keeps its first position; toMap
 * hands out a copy.
 */
package app.control.config

import app.control.ControlBundle

/** A config of an effects control: the values it puts go into its bundle's parameters. */
open class BaseConfig(val controlBundle: ControlBundle) {

    fun put(key: String, value: Any) {
        controlBundle.params[key] = value
    }

    open fun toMap(): LinkedHashMap<String, Any> = LinkedHashMap(controlBundle.params)
}
