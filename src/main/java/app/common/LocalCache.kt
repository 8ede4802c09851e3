package app.common

import com.tencent.mmkv.MMKV

/**
 * The app's key-value store, on the MMKV that BaseApplication initializes. Objects are kept as
 * their Gson JSON; putting null removes the key.
 */
object LocalCache {
    private val mmkv: MMKV get() = MMKV.defaultMMKV()

    fun getString(key: String, defaultValue: String?): String? = mmkv.decodeString(key, defaultValue)
    fun putString(key: String, value: String?) = put(key, value)

    fun getInt(key: String, defaultValue: Int): Int = mmkv.decodeInt(key, defaultValue)
    fun putInt(key: String, value: Int) = put(key, value)

    fun getLong(key: String, defaultValue: Long): Long = mmkv.decodeLong(key, defaultValue)
    fun putLong(key: String, value: Long) = put(key, value)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = mmkv.decodeBool(key, defaultValue)
    fun putBoolean(key: String, value: Boolean) = put(key, value)

    fun get(key: String, defaultValue: Boolean): Boolean = getBoolean(key, defaultValue)

    fun <T> getObject(key: String, clazz: Class<T>): T? =
        getString(key, null)?.let { runCatching { ApiProvider.gson.fromJson(it, clazz) }.getOrNull() }
    fun putObject(key: String, value: Any?) = put(key, value)

    fun <T> get(key: String, clazz: Class<T>): T? = getObject(key, clazz)

    fun put(key: String, value: Any?) {
        when (value) {
            null -> mmkv.remove(key)
            is String -> mmkv.encode(key, value)
            is Int -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            else -> mmkv.encode(key, ApiProvider.gson.toJson(value))
        }
    }
}
