/*
 * Converts SystemNotificationBean to and from a JSON object with the keys router, text and
 * textColor. fromJson starts from a default-constructed bean and overwrites only the fields found
 * in the input, so absent keys keep the constructor defaults. Key lookup goes through a prebuilt
 * Options table whose order fixes the indices used by the when branches.
 */
package com.gallarex.say.common.net.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class SystemNotificationBeanJsonAdapter(moshi: Moshi) : JsonAdapter<SystemNotificationBean>() {

    /**
     * The order here defines the indices in fromJson: router is 0, text is 1 and textColor is 2,
     * so reordering must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("router", "text", "textColor")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "router")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "textColor")


    override fun toString(): String {
        return "GeneratedJsonAdapter(SystemNotificationBean)"
    }

    override fun fromJson(reader: JsonReader): SystemNotificationBean {
        return SystemNotificationBean().apply {
            var router: String? = null
            var text: String? = null
            var textColor: String? = null
            // The flags separate an explicit JSON null from a missing key: {"text":null} sets text
            // to null, while omitting text leaves its default untouched.
            var router_set: Boolean = false
            var text_set: Boolean = false
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                        // Unknown keys are skipped together with their values so the reader stays
                        // positioned on the next name.
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        router = nullableStringAdapter.fromJson(reader)
                        router_set = true
                    }
                    1 -> {
                        text = nullableStringAdapter.fromJson(reader)
                        text_set = true
                    }
                    // textColor is non-null on the bean, so a JSON null here fails immediately
                    // instead of being stored.
                    2 -> textColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "textColor", "textColor", reader)
                }
            }
            reader.endObject()
            if (router_set) {
                this.router = router
            }
            if (text_set) {
                this.text = text
            }
            // A missing textColor falls back to the value the bean was constructed with.
            this.textColor = textColor ?: this.textColor


        }

    }

    override fun toJson(writer: JsonWriter, value_: SystemNotificationBean?) {
        if (value_ == null) {
            // Null beans are rejected here; callers needing nulls must use the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in a fixed order on every call, regardless of which fields hold values.
        writer.name("router")
        this.nullableStringAdapter.toJson(writer, value_.router)
        writer.name("text")
        this.nullableStringAdapter.toJson(writer, value_.text)
        writer.name("textColor")
        this.stringAdapter.toJson(writer, value_.textColor)
        writer.endObject()
    }



}
