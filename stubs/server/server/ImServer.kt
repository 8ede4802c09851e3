// Server stand-in: the server side of the Tencent IM stand-in's HTTP protocol
// (described in V2TIMManager): sessions, C2C messages, conversations, read receipts, revokes and
// the per-user event stream polled by /im/sync. Replies are {code: 0, ...} or {code, desc}.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.util.Base64

class ImServer(private val server: BanaiServer) {
    private class ImError(val code: Int, val desc: String) : Exception(desc)

    private class Msg(val json: JsonObject, val sender: String, val receiver: String) {
        val msgID: String get() = json.get("msgID").asString
        val seq: Long get() = json.get("seq").asLong
        val timestamp: Long get() = json.get("timestamp").asLong
        val deletedFor = HashSet<String>()
    }

    private class Conv(val owner: String, val peer: String) {
        var unread = 0
        var pinned = false
        var orderKey = 0L
    }

    private class Stream {
        val events = ArrayList<JsonObject>()
        var nextSeq = 1L
        var acked = 0L
    }

    private val lock = Any()
    private var tokens = HashMap<String, String>()
    private var current = HashMap<String, String>()
    private var messages = ArrayList<Msg>()
    private var convs = LinkedHashMap<String, Conv>()
    private var streams = HashMap<String, Stream>()
    private var files = HashMap<String, ByteArray>()
    private var nextMsgSeq = 1L
    /** owner>peer -> seq below which the owner's history is gone (conversation deleted) */
    private var cleared = HashMap<String, Long>()

    fun reset() = synchronized(lock) {
        tokens = HashMap(); current = HashMap(); messages = ArrayList(); convs = LinkedHashMap()
        streams = HashMap(); files = HashMap(); cleared = HashMap(); nextMsgSeq = 1L
    }

    private fun now() = System.currentTimeMillis() / 1000

    fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path
            if (path.startsWith("/im/file/")) {
                val bytes = synchronized(lock) { files[path.removePrefix("/im/file/")] }
                if (bytes == null) Router.send(ex, 404, "text/plain", "no file") else Router.send(ex, 200, "application/octet-stream", bytes)
                return
            }
            val query = Call.parseQuery(ex.requestURI.rawQuery)
            val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: JsonObject()
            val auth = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
            val reply = try {
                synchronized(server.state) { synchronized(lock) { route(path, query, body, auth) } }.apply {
                    addProperty("code", 0)
                }
            } catch (e: ImError) {
                JsonObject().apply { addProperty("code", e.code); addProperty("desc", e.desc) }
            }
            reply.addProperty("serverTime", now())
            Router.send(ex, 200, "application/json; charset=utf-8", Router.gson.toJson(reply))
        } catch (e: Throwable) {
            e.printStackTrace()
            runCatching { Router.send(ex, 500, "text/plain", e.toString()) }
        } finally {
            ex.close()
        }
    }

    private fun route(path: String, q: Map<String, String>, b: JsonObject, auth: String?): JsonObject {
        if (path == "/im/ping") return JsonObject()
        if (path == "/im/login") return login(b)
        val uid = tokens[auth ?: ""] ?: throw ImError(6014, "not logged in")
        val out = JsonObject()
        when (path) {
            "/im/logout" -> { tokens.remove(auth); if (current[uid] == auth) current.remove(uid) }
            "/im/sync" -> {
                if (current[uid] != auth) throw ImError(6208, "kicked offline: logged in elsewhere")
                val st = stream(uid)
                val since = q["since"]?.toLongOrNull() ?: 0
                st.acked = maxOf(st.acked, since)
                st.events.removeAll { it.get("seq").asLong <= st.acked }
                out.add("events", JsonArray().apply { st.events.filter { it.get("seq").asLong > since }.take(100).forEach { add(it) } })
            }
            "/im/send" -> out.add("message", send(uid, b.get("receiver")?.asString ?: throw ImError(6017, "no receiver"),
                b.getAsJsonObject("message") ?: throw ImError(6017, "no message"), b.get("onlineUserOnly")?.asBoolean == true).json)
            "/im/history" -> out.add("messages", history(uid, q))
            "/im/markRead" -> markRead(uid, b.get("userID")?.asString ?: throw ImError(6017, "no userID"))
            "/im/revoke" -> revoke(uid, b.get("msgID")?.asString ?: throw ImError(6017, "no msgID"))
            "/im/messages/delete" -> {
                val ids = b.getAsJsonArray("msgIDs")?.map { it.asString }?.toSet() ?: emptySet()
                messages.filter { it.msgID in ids && (it.sender == uid || it.receiver == uid) }.forEach { it.deletedFor += uid }
            }
            "/im/conversations" -> {
                val list = convs.values.filter { it.owner == uid }
                    .sortedWith(compareByDescending<Conv> { it.pinned }.thenByDescending { it.orderKey })
                val from = q["nextSeq"]?.toIntOrNull() ?: 0
                val count = q["count"]?.toIntOrNull() ?: 100
                val pageList = list.drop(from).take(count)
                out.add("conversations", JsonArray().apply { pageList.forEach { add(convJson(it)) } })
                out.addProperty("nextSeq", from + pageList.size)
                out.addProperty("isFinished", from + pageList.size >= list.size)
            }
            "/im/conversation/pin" -> {
                val c = convs[key(uid, peerOf(b))] ?: throw ImError(6017, "no such conversation")
                c.pinned = b.get("isPinned")?.asBoolean == true
                event(uid, "conversation") { add("conversation", convJson(c)); addProperty("isNew", false) }
            }
            "/im/conversation/delete" -> {
                val c = convs.remove(key(uid, peerOf(b)))
                if (c != null) {
                    cleared[key(uid, c.peer)] = nextMsgSeq
                    if (c.unread > 0) totalUnread(uid)
                }
            }
            "/im/unread" -> out.addProperty("total", convs.values.filter { it.owner == uid }.sumOf { it.unread })
            else -> throw ImError(6017, "unknown call $path")
        }
        return out
    }

    private fun peerOf(b: JsonObject) = b.get("conversationID")?.asString?.removePrefix("c2c_") ?: throw ImError(6017, "no conversationID")

    private fun login(b: JsonObject): JsonObject {
        val uid = b.get("userID")?.asString ?: throw ImError(6017, "no userID")
        val u = server.state.users[uid]
        if (u == null || u.banned || u.cancelled) throw ImError(70107, "user not found")
        if (u.imSig == null || u.imSig != b.get("userSig")?.asString) throw ImError(70001, "userSig expired or wrong")
        val token = server.state.hex(32)
        tokens[token] = uid
        current[uid] = token
        return JsonObject().apply { addProperty("token", token); addProperty("since", stream(uid).acked) }
    }

    private fun stream(uid: String) = streams.getOrPut(uid) { Stream() }

    private fun event(uid: String, type: String, fill: JsonObject.() -> Unit) {
        val st = stream(uid)
        st.events += JsonObject().apply { addProperty("seq", st.nextSeq++); addProperty("type", type); fill() }
    }

    private fun key(owner: String, peer: String) = "$owner>$peer"

    private fun convJson(c: Conv): JsonObject {
        val peer = server.state.users[c.peer]
        val last = messages.lastOrNull { visible(c.owner, it) && (it.sender == c.peer || it.receiver == c.peer) }
        return JsonObject().apply {
            addProperty("conversationID", "c2c_${c.peer}")
            addProperty("userID", c.peer)
            addProperty("showName", server.state.users[c.owner]?.remarks?.get(c.peer) ?: peer?.nickname ?: if (c.peer == SYSTEM_UID) SYSTEM_NAME else "")
            addProperty("faceUrl", peer?.avatar ?: "")
            addProperty("unreadCount", c.unread)
            addProperty("isPinned", c.pinned)
            addProperty("orderKey", c.orderKey)
            add("lastMessage", last?.json?.deepCopy() ?: JsonNull.INSTANCE)
        }
    }

    private fun visible(owner: String, m: Msg) = (m.sender == owner || m.receiver == owner) && owner !in m.deletedFor &&
        m.seq >= (cleared[key(owner, if (m.sender == owner) m.receiver else m.sender)] ?: 0)

    private fun totalUnread(uid: String) {
        val total = convs.values.filter { it.owner == uid }.sumOf { it.unread }
        event(uid, "totalUnread") { addProperty("count", total) }
    }

    /** For tests: the messages between owner and peer that owner still sees, oldest first. */
    fun history(owner: String, peer: String): List<JsonObject> = synchronized(lock) {
        messages.filter { visible(owner, it) && (it.sender == peer || it.receiver == peer) }.map { it.json.deepCopy() }
    }

    /**
     * Stores a message from sender to receiver for both (also used by the API handlers for the
     * messages the server itself sends: common words, paper-tape replies).
     */
    fun deliver(sender: String, receiver: String, message: JsonObject, echo: Boolean = false): JsonObject = synchronized(lock) {
        try {
            send(sender, receiver, message, false, echo).json
        } catch (e: ImError) {
            throw ApiError(Codes.FAILED, e.desc)
        }
    }

    /**
     * A notice from the platform to the user: a custom message (type 1, h_title/h_content) from the
     * system account, kept in the user's chat with that account (conversation and unread count).
     */
    fun notice(receiver: String, title: String, content: String): JsonObject = synchronized(lock) {
        val s = server.state
        if (s.users[receiver] == null) throw ApiError(Codes.FAILED, "用户不存在")
        val m = JsonObject()
        m.addProperty("elemType", 2)
        m.addProperty("customData", Router.gson.toJson(obj("type" to 1, "h_title" to title, "h_content" to content)))
        m.addProperty("customDescription", title)
        m.addProperty("msgID", "m" + s.hex(16))
        m.addProperty("seq", nextMsgSeq++)
        m.addProperty("timestamp", now())
        m.addProperty("sender", SYSTEM_UID)
        m.addProperty("receiver", receiver)
        m.addProperty("nickName", SYSTEM_NAME)
        m.addProperty("faceUrl", "")
        m.addProperty("status", 2)
        m.addProperty("isPeerRead", false)
        val msg = Msg(m, SYSTEM_UID, receiver)
        messages += msg
        event(receiver, "message") { add("message", m.deepCopy()) }
        val k = key(receiver, SYSTEM_UID)
        val isNew = k !in convs
        val c = convs.getOrPut(k) { Conv(receiver, SYSTEM_UID) }
        c.orderKey = msg.timestamp
        c.unread++
        event(receiver, "conversation") { addProperty("isNew", isNew); add("conversation", convJson(c)) }
        totalUnread(receiver)
        m.deepCopy()
    }

    /** echo: the sender's client did not send it (a message the server makes): it gets the message event too. */
    private fun send(uid: String, receiver: String, message: JsonObject, onlineOnly: Boolean, echo: Boolean = false): Msg {
        val s = server.state
        val from = s.users[uid] ?: throw ImError(6014, "not logged in")
        val to = s.users[receiver]?.takeUnless { it.cancelled } ?: throw ImError(6017, "no such user")
        if (to.blacklist.containsKey(uid)) throw ImError(120005, "对方暂不支持发送消息")
        if (from.blacklist.containsKey(receiver)) throw ImError(120005, "你已将对方拉黑")
        if (s.chatFeeModel == 2 && from.isMale && !from.isVip) {
            if (from.diamond < Catalog.MSG_PRICE) throw ImError(120004, "钻石不足")
            s.spend(from, Catalog.MSG_PRICE, "私信 ${to.nickname}")
            s.earn(to, Catalog.MSG_PRICE * 5, "收到私信")
        }
        val m = message.deepCopy()
        val id = m.get("msgID")?.takeUnless { it is JsonNull }?.asString
        if (id == null || messages.any { it.msgID == id }) m.addProperty("msgID", "m" + s.hex(16))
        m.addProperty("seq", nextMsgSeq++)
        m.addProperty("timestamp", now())
        m.addProperty("sender", uid)
        m.addProperty("receiver", receiver)
        m.addProperty("nickName", from.nickname)
        m.addProperty("faceUrl", from.avatar)
        m.addProperty("status", 2)
        m.addProperty("isPeerRead", false)
        val data = m.remove("imageData")
        val name = m.remove("imageName")
        if (data != null && !data.isJsonNull) {
            val bytes = runCatching { Base64.getDecoder().decode(data.asString) }.getOrNull() ?: throw ImError(6017, "bad image")
            val ext = name?.takeUnless { it.isJsonNull }?.asString?.substringAfterLast('.', "jpg") ?: "jpg"
            val uuid = s.hex(16)
            files["$uuid.$ext"] = bytes
            val url = "${server.imUrl}/im/file/$uuid.$ext"
            m.add("images", JsonArray().apply {
                (0..2).forEach { t -> add(JsonObject().apply {
                    addProperty("type", t); addProperty("url", url); addProperty("uuid", uuid)
                    addProperty("width", 0); addProperty("height", 0); addProperty("size", bytes.size)
                }) }
            })
        }
        val msg = Msg(m, uid, receiver)
        if (onlineOnly) {
            if (current[receiver] != null) event(receiver, "message") { add("message", m.deepCopy()) }
            return msg
        }
        messages += msg
        s.addIntimacy(uid, receiver, 0.1)
        event(receiver, "message") { add("message", m.deepCopy()) }
        if (echo) event(uid, "message") { add("message", m.deepCopy()) }
        for ((owner, peer) in listOf(uid to receiver, receiver to uid)) {
            val k = key(owner, peer)
            val isNew = k !in convs
            val c = convs.getOrPut(k) { Conv(owner, peer) }
            c.orderKey = msg.timestamp
            if (owner == receiver) c.unread++
            event(owner, "conversation") { addProperty("isNew", isNew); add("conversation", convJson(c)) }
        }
        totalUnread(receiver)
        return msg
    }

    private fun history(uid: String, q: Map<String, String>): JsonArray {
        val peer = q["userID"] ?: throw ImError(6017, "no userID")
        val count = q["count"]?.toIntOrNull() ?: 30
        val all = messages.filter { visible(uid, it) && (it.sender == peer || it.receiver == peer) }
        val lastId = q["lastMsgID"]
        val pivot = if (lastId == null) null else all.indexOfFirst { it.msgID == lastId }.also { if (it < 0) return JsonArray() }
        val list = if (q["direction"] == "newer") all.drop((pivot ?: -1) + 1).take(count)
        else all.take(pivot ?: all.size).takeLast(count).reversed()
        return JsonArray().apply { list.forEach { add(it.json) } }
    }

    private fun markRead(uid: String, peer: String) {
        val c = convs[key(uid, peer)]
        val t = now()
        messages.filter { it.sender == peer && it.receiver == uid && it.timestamp <= t }.forEach { it.json.addProperty("isPeerRead", true) }
        event(peer, "receipt") { addProperty("userID", uid); addProperty("timestamp", t) }
        if (c != null) {
            c.unread = 0
            event(uid, "conversation") { addProperty("isNew", false); add("conversation", convJson(c)) }
        }
        totalUnread(uid)
    }

    private fun revoke(uid: String, msgID: String) {
        val m = messages.firstOrNull { it.msgID == msgID } ?: throw ImError(6017, "no such message")
        if (m.sender != uid) throw ImError(20016, "only the sender may revoke")
        m.json.addProperty("status", 6)
        event(m.receiver, "revoked") { addProperty("msgID", msgID) }
        for ((owner, peer) in listOf(m.sender to m.receiver, m.receiver to m.sender)) {
            val c = convs[key(owner, peer)] ?: continue
            val last = messages.lastOrNull { visible(owner, it) && (it.sender == peer || it.receiver == peer) }
            if (last === m) event(owner, "conversation") { addProperty("isNew", false); add("conversation", convJson(c)) }
        }
    }

    companion object {
        /** The platform's account that sends the system notifications. */
        const val SYSTEM_UID = "1001"
        const val SYSTEM_NAME = "系统通知"
    }
}
