/*
 * Parses JSON into any type, generic ones included, with the app's shared Gson.
 */
package common

import app.common.ApiProvider
import com.google.gson.reflect.TypeToken

object JsonUtils {
    inline fun <reified T> fromJson(json: String): T? =
        ApiProvider.gson.fromJson<T>(json, object : TypeToken<T>() {}.type)
}
