package app.base

import app.control.ControlBundle

/**
 * A group of named parameters of one control item: put sets one on the item at once; toMap gives
 * the ones the config holds (subclasses list their own).
 */
open class BaseConfig(val controlBundle: ControlBundle) {

    fun put(key: String, value: Any) {
        controlBundle.params[key] = value
    }

    open fun toMap(): LinkedHashMap<String, Any> = LinkedHashMap(controlBundle.params)
}
