/*
 * Holds the AI type and landmarks type for a control config. Each non-null value is also written
 * into the base config through put, and toMap rebuilds the same two keys from the fields.
 */
package app.ai

import app.control.config.BaseConfig
import app.control.ControlBundle
import app.media.FuAiType

class AiConfig(controlBundle: ControlBundle) : BaseConfig(controlBundle) {

    var aiType: FuAiType? = null
        set(value) {
            field = value
            // A null value is only stored in the field, because put is skipped.
            if (value != null) {
                put("aitype", value.type)
            }
        }

    var landmarksType: FuAiType ? = null
        set(value) {
            field = value
            if (value != null) {
                put("landmarks_type", value.type)
            }
        }

    /**
     * Builds a new map from the fields alone, so a null type is left out; for example, aiType set
     * with landmarksType null gives one entry, aitype.
     */
    override fun toMap(): LinkedHashMap<String, Any> {
        return LinkedHashMap<String, Any>().apply {
            this@AiConfig.aiType?.run {
                put("aitype", type)
            }

            this@AiConfig.landmarksType?.let {
                put("landmarks_type", it.type)
            }
        }
    }
}
