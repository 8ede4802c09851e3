/*
 * Shares one lazily built Gson under several names and flattens objects into maps of plain values.
 */
package app.common

import com.google.gson.Gson
import com.google.gson.JsonElement

/**
 * The app's one Gson (also named json and GSON), and toMap, which turns a request object into the
 * query map of a @QueryMap service (null fields left out).
 */
object ApiProvider {
    val gson: Gson by lazy { Gson() }
    val json: Gson get() = gson
    val GSON: Gson get() = gson

    fun jsonParser(): Gson = gson

    fun toMap(request: Any): Map<String, Any> =
        gson.toJsonTree(request).asJsonObject.entrySet().associate { (key, value) -> key to value.toQueryValue() }

    private fun JsonElement.toQueryValue(): Any {
        // Nested objects and arrays become their JSON text; for example, a list field holding 1
        // and 2 is sent as the string "[1,2]".
        if (!isJsonPrimitive) return toString()
        val primitive = asJsonPrimitive
        return when {
            // Numbers and booleans stay typed, so the query value prints as their own text instead
            // of a quoted JSON string.
            primitive.isNumber -> primitive.asNumber
            primitive.isBoolean -> primitive.asBoolean
            else -> primitive.asString
        }
    }
}
