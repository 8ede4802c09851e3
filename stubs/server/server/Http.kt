// Server stand-in (the app's own backend cannot be had): the HTTP side. One small router over the
// JDK's com.sun.net.httpserver; every API answer is the app's envelope {code, msg, data} with code
// 200 on success (ApiClient's EnvelopeInterceptor); a refusal is an ApiError(code, msg).
package server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder

/** The codes the app acts on (HttpError) and the plain refusal, whose msg the app toasts. */
object Codes {
    const val OK = 200
    /** A plain refusal: the app shows msg (handlingApiExceptions' else branch). */
    const val FAILED = 400
    /** No or unknown token: the app logs out. */
    const val TOKEN_EXPIRE = 1999
    /** Not enough diamonds: the app opens its recharge flow. */
    const val CASH_NOT_ENOUGH = 1998
    const val VIEW_ERROR = 1997
    /** Not enough earnings for a withdrawal. */
    const val MONEY_NOT_ENOUGH = 1995
    const val FEED_NOT_FOUND = 1981
    /** The other side has blocked this user. */
    const val INVALID_USER = 1991
    /** A greeting needs common words first (UserInfoViewModel opens /add/commonWords). */
    const val NO_COMMON_WORDS = 409
    /** A common word that is gone: the chat reloads its list (HttpErrorHandler). */
    const val SEND_COMMON_WORDS = 120006
    /** A setting only members may turn on (the privacy page offers the VIP purchase). */
    const val VIP_SETTING = 30100
}

class ApiError(val code: Int, msg: String) : Exception(msg)

fun fail(msg: String, code: Int = Codes.FAILED): Nothing = throw ApiError(code, msg)

/** One request: query and JSON body merged (body wins), the caller's user from the "token" header. */
class Call(val ex: HttpExchange, val server: BanaiServer) {
    val path: String = ex.requestURI.path
    val query: Map<String, String> = parseQuery(ex.requestURI.rawQuery)
    val body: JsonObject
    val rawBody: String = ex.requestBody.readBytes().toString(Charsets.UTF_8)

    init {
        val parsed = runCatching { JsonParser.parseString(rawBody) }.getOrNull()
        body = if (parsed != null && parsed.isJsonObject) parsed.asJsonObject else JsonObject().also { o ->
            // a form body counts as parameters too
            if (rawBody.contains('=') && !rawBody.trimStart().startsWith("{")) parseQuery(rawBody).forEach { (k, v) -> o.addProperty(k, v) }
        }
    }

    fun json(name: String): JsonElement? = body.get(name)?.takeUnless { it is JsonNull }

    /** The first of the names given that is present, as text. */
    fun str(vararg names: String): String? {
        for (n in names) {
            val j = json(n)
            if (j != null) return if (j.isJsonPrimitive) j.asString else j.toString()
            query[n]?.let { return it }
        }
        return null
    }

    fun int(vararg names: String): Int? = str(*names)?.trim()?.toDoubleOrNull()?.toInt()
    fun long(vararg names: String): Long? = str(*names)?.trim()?.toDoubleOrNull()?.toLong()

    fun strings(name: String): List<String> {
        val j = json(name) ?: return query[name]?.split(',')?.filter { it.isNotBlank() } ?: emptyList()
        return if (j.isJsonArray) j.asJsonArray.map { if (it.isJsonPrimitive) it.asString else it.toString() } else listOf(j.asString)
    }

    val token: String? get() = ex.requestHeaders.getFirst("token")?.takeIf { it.isNotBlank() }

    val userOrNull: User? get() = server.state.userByToken(token)

    /** The logged-in caller; none: 1999, which makes the app log out. */
    val user: User get() = userOrNull ?: fail("登录已过期，请重新登录", Codes.TOKEN_EXPIRE)

    companion object {
        fun parseQuery(raw: String?): Map<String, String> {
            if (raw.isNullOrEmpty()) return emptyMap()
            val m = LinkedHashMap<String, String>()
            for (part in raw.split('&')) {
                if (part.isEmpty()) continue
                val i = part.indexOf('=')
                val k = URLDecoder.decode(if (i < 0) part else part.substring(0, i), "UTF-8")
                val v = if (i < 0) "" else URLDecoder.decode(part.substring(i + 1), "UTF-8")
                m[k] = v
            }
            return m
        }
    }
}

typealias Handler = (Call) -> Any?

/** Path -> handler. Handlers return the data part; null answers an empty object. */
class Router {
    private val routes = HashMap<String, Handler>()
    private val prefixes = ArrayList<Pair<String, (HttpExchange) -> Unit>>()

    fun on(path: String, handler: Handler) {
        check(routes.put(path, handler) == null) { "two handlers for $path" }
    }

    /** A raw handler for every path under prefix (the IM protocol, H5 pages). */
    fun raw(prefix: String, handler: (HttpExchange) -> Unit) {
        prefixes += prefix to handler
    }

    fun handle(ex: HttpExchange, server: BanaiServer) {
        try {
            val path = ex.requestURI.path
            prefixes.firstOrNull { path.startsWith(it.first) }?.let { it.second(ex); return }
            val handler = routes[path]
            if (handler == null) {
                send(ex, 404, "text/plain", "no handler for $path")
                return
            }
            val reply = synchronized(server.state) {
                try {
                    val call = Call(ex, server)
                    envelope(Codes.OK, "success", handler(call) ?: emptyMap<String, Any>())
                } catch (e: ApiError) {
                    envelope(e.code, e.message ?: "", null)
                }
            }
            send(ex, 200, "application/json; charset=utf-8", reply)
        } catch (e: Throwable) {
            e.printStackTrace()
            runCatching { send(ex, 500, "text/plain", e.toString()) }
        } finally {
            ex.close()
        }
    }

    private fun envelope(code: Int, msg: String, data: Any?): String =
        gson.toJson(linkedMapOf("code" to code, "msg" to msg, "data" to data))

    companion object {
        val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

        fun send(ex: HttpExchange, status: Int, type: String, text: String) = send(ex, status, type, text.toByteArray())

        fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
            ex.responseHeaders.set("Content-Type", type)
            ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
        }
    }
}

/** A JSON-ready object with its keys in order; null values are left out by Gson. */
fun obj(vararg pairs: Pair<String, Any?>): LinkedHashMap<String, Any?> = linkedMapOf(*pairs)

/**
 * One page of a list by cursor: lastId is the position to start at (0 or absent: the first page);
 * the answer's lastId is where the next page starts, and a page past the end is empty.
 */
fun <T> page(all: List<T>, lastId: Int?, size: Int = 20, map: (T) -> Any?): LinkedHashMap<String, Any?> {
    val from = (lastId ?: 0).coerceAtLeast(0)
    val items = all.drop(from).take(size)
    return obj("lastId" to from + items.size, "list" to items.map(map))
}
