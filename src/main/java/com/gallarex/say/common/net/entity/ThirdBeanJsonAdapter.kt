/*
 * Converts ThirdBean to and from a JSON object with keys type, title and account, passing each
 * value to Moshi's Int or String adapter. fromJson accepts the keys in any order and builds the
 * bean only after all three are present, while toJson always writes them in a fixed order.
 */
package com.gallarex.say.common.net.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class ThirdBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ThirdBean>() {
    /**
     * selectName returns indices 0, 1 and 2 in this order, and these indices match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "title", "account"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String {
        // The capacity 31 is the exact length of GeneratedJsonAdapter(ThirdBean): 20 + 1 + 9 + 1
        // characters.
        val sb = StringBuilder(31)
        sb.append("GeneratedJsonAdapter").append('(').append("ThirdBean").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): ThirdBean {
        reader.beginObject()
        var type: Int? = null
        var title: String? = null
        var account: String? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an unknown key gives -1, so its
            // name and value are skipped.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here instead of counting as missing.
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type", reader
                    )
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title", "title", reader
                    )
                }
                2 -> {
                    account = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "account", "account", reader
                    )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"type":1,"title":"a"} fails here with a missing-property error for
        // account.
        return ThirdBean(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            account = account ?: throw Util.missingProperty("account", "account", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ThirdBean?) {
        // Null input throws at once, so callers that need null output must wrap this adapter with
        // nullSafe().
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        intAdapter.toJson(writer, value_!!.type)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("account")
        stringAdapter.toJson(writer, value_.account)
        writer.endObject()
    }
}
