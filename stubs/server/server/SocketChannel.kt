// Server stand-in: the socket.io channel the home screen keeps open (HomeViewModel). A small
// socket.io v4 / Engine.IO v4 server over WebSocket only (the app asks for the websocket transport
// alone), written here because netty-socketio, run inside Robolectric's sandbox, hands the client
// the event name as an extra first argument. A connection names its user by the "token" query
// parameter; the server sends "message" events {code, data} (1001 ban, 1010 new praise, 1014 fast
// heart, 1015 paying badge, 1016 connect limit, 1017 call state, 1019 account changed, 1020 web pay
// done, ...) and acks the client's "userOnlineNotice" {type}.
package server

import com.google.gson.JsonParser
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class SocketChannel(private val server: BanaiServer, port: Int) {
    private val listener = ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"))
    val port: Int get() = listener.localPort
    private val pool = Executors.newCachedThreadPool { r -> Thread(r, "banai-socket").apply { isDaemon = true } }
    private val pinger = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "banai-socket-ping").apply { isDaemon = true } }
    /** uid -> open connections */
    private val clients = ConcurrentHashMap<String, MutableSet<Conn>>()
    private val all = ConcurrentHashMap.newKeySet<Conn>()

    private inner class Conn(val sock: Socket) {
        val input: InputStream = sock.getInputStream()
        val output: OutputStream = sock.getOutputStream()
        @Volatile var uid: String? = null
        @Volatile var open = true

        fun send(text: String) = frame(0x1, text.toByteArray())

        fun frame(opcode: Int, data: ByteArray) = synchronized(this) {
            if (!open) return
            try {
                output.write(0x80 or opcode)
                when {
                    data.size < 126 -> output.write(data.size)
                    data.size < 65536 -> { output.write(126); output.write(data.size shr 8); output.write(data.size and 0xff) }
                    else -> { output.write(127); for (i in 7 downTo 0) output.write((data.size.toLong() shr (8 * i)).toInt() and 0xff) }
                }
                output.write(data)
                output.flush()
            } catch (e: Exception) {
                close()
            }
        }

        fun close() {
            if (!open) return
            open = false
            runCatching { sock.close() }
            all -= this
            uid?.let { clients[it]?.remove(this) }
        }
    }

    fun start() {
        pool.execute {
            while (!listener.isClosed) {
                val s = runCatching { listener.accept() }.getOrNull() ?: break
                pool.execute { serve(s) }
            }
        }
        // Engine.IO v4: the server pings, the client answers "3"
        pinger.scheduleAtFixedRate({ all.forEach { it.send("2") } }, PING_MS, PING_MS, TimeUnit.MILLISECONDS)
    }

    fun stop() {
        pinger.shutdownNow()
        runCatching { listener.close() }
        all.toList().forEach { it.close() }
        pool.shutdownNow()
    }

    fun isConnected(uid: String) = clients[uid]?.any { it.open } == true

    fun emit(uid: String, code: Int, data: Any?): Boolean {
        val set = clients[uid]?.filter { it.open } ?: return false
        val payload = LinkedHashMap<String, Any?>()
        payload["code"] = code
        if (data != null) payload["data"] = data
        val text = "42" + Router.gson.toJson(listOf("message", payload))
        set.forEach { it.send(text) }
        return set.isNotEmpty()
    }

    fun disconnectAll() {
        all.toList().forEach { it.send("41"); it.close() }
        clients.clear()
    }

    private fun serve(sock: Socket) {
        val c = Conn(sock)
        try {
            val head = readHead(c.input) ?: return sock.close()
            val target = head.first().split(' ').getOrNull(1) ?: "/"
            val key = head.drop(1).firstOrNull { it.lowercase().startsWith("sec-websocket-key:") }?.substringAfter(':')?.trim()
            if (key == null) {
                c.output.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
                return sock.close()
            }
            val accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()))
            c.output.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n" +
                "Sec-WebSocket-Accept: $accept\r\n\r\n").toByteArray())
            c.output.flush()
            all += c
            val token = Call.parseQuery(target.substringAfter('?', ""))["token"]
            val sid = synchronized(server.state) { server.state.hex(20) }
            // The handshake advertises a pingTimeout of 20000 ms, but this stub never enforces it:
            // the client's "3" answers are ignored, so a silent client stays connected until its
            // socket fails. A real Engine.IO server closes a connection whose pong is late.
            c.send("0" + Router.gson.toJson(obj("sid" to sid, "upgrades" to emptyList<String>(), "pingInterval" to PING_MS,
                "pingTimeout" to 20000, "maxPayload" to 1000000)))
            while (c.open) {
                val (opcode, data) = readFrame(c.input) ?: break
                // Binary frames (opcode 0x2) are dropped here. Socket.io sends binary event
                // attachments as binary frames, so events that carry binary data never reach this
                // stub.
                when (opcode) {
                    0x8 -> { c.frame(0x8, ByteArray(0)); break }
                    0x9 -> c.frame(0xA, data)
                    0x1 -> onText(c, data.toString(Charsets.UTF_8), token, sid)
                }
            }
        } catch (_: Exception) {
        } finally {
            c.close()
        }
    }

    private fun onText(c: Conn, text: String, token: String?, sid: String) {
        when {
            text == "2" -> c.send("3")
            text == "1" -> c.close()
            // Every "40" packet joins the one default namespace, whatever namespace follows the
            // "40". Socket.io would instead connect the client to the namespace it names, as in
            // "40/chat,".
            text.startsWith("40") -> {
                val uid = synchronized(server.state) { server.state.userByToken(token)?.uid }
                if (uid == null) {
                    c.send("44" + Router.gson.toJson(obj("message" to "not logged in")))
                    return
                }
                c.uid = uid
                val set = clients.computeIfAbsent(uid) { ConcurrentHashMap.newKeySet() }
                val first = set.none { it.open }
                set += c
                c.send("40" + Router.gson.toJson(obj("sid" to sid)))
                if (first) onFirstConnect(uid)
            }
            text.startsWith("41") -> c.close()
            text.startsWith("42") -> {
                val body = text.substring(2)
                val ackId = body.takeWhile { it.isDigit() }
                val args = runCatching { JsonParser.parseString(body.substring(ackId.length)).asJsonArray }.getOrNull() ?: return
                if (args.size() > 0 && args[0].asString == "userOnlineNotice") {
                    val type = runCatching { args[1].asJsonObject.get("type").asInt }.getOrNull()
                    c.uid?.let { uid -> synchronized(server.state) { server.state.users[uid]?.appOnline = type == 1 } }
                }
                // Every ack answers ["ok"], whatever the event was. In socket.io, the ack carries
                // the arguments that the server's event handler passes back.
                if (ackId.isNotEmpty()) c.send("43$ackId[\"ok\"]")
            }
        }
    }

    /**
     * A male user who has greeted nobody today is offered women to greet at once (1014, the fast
     * heart dialog: {recommend: [{uid, avatar, nickname}]}).
     */
    private fun onFirstConnect(uid: String) {
        val data = synchronized(server.state) {
            val s = server.state
            val u = s.users[uid] ?: return
            if (!u.isMale || (u.greets[Calendar.today()] ?: 0) > 0) return
            val list = s.users.values.filter { it.sex == 2 && s.visibleTo(u, it) }.take(6)
                .map { obj("uid" to it.uid, "avatar" to it.avatar, "nickname" to it.nickname) }
            if (list.isEmpty()) return
            obj("recommend" to list)
        }
        emit(uid, 1014, data)
    }

    private fun readHead(input: InputStream): List<String>? {
        val lines = ArrayList<String>()
        val line = StringBuilder()
        while (true) {
            val b = input.read()
            if (b < 0) return null
            if (b == '\n'.code) {
                val l = line.toString().trimEnd('\r')
                if (l.isEmpty()) return lines
                lines += l
                line.setLength(0)
            } else line.append(b.toChar())
        }
    }

    /** One whole message (continuation frames joined); client frames are masked. */
    private fun readFrame(input: InputStream): Pair<Int, ByteArray>? {
        var opcode = -1
        val out = java.io.ByteArrayOutputStream()
        while (true) {
            val b0 = input.read()
            val b1 = input.read()
            if (b0 < 0 || b1 < 0) return null
            if (opcode < 0 || (b0 and 0x0f) != 0) opcode = b0 and 0x0f
            var len = (b1 and 0x7f).toLong()
            if (len == 126L) len = ((input.read() shl 8) or input.read()).toLong()
            else if (len == 127L) { len = 0; repeat(8) { len = (len shl 8) or input.read().toLong() } }
            val mask = if (b1 and 0x80 != 0) input.readNBytes(4) else null
            val data = input.readNBytes(len.toInt())
            if (data.size < len) return null
            if (mask != null) for (i in data.indices) data[i] = (data[i].toInt() xor mask[i % 4].toInt()).toByte()
            out.write(data)
            if (b0 and 0x80 != 0) return opcode to out.toByteArray()
        }
    }

    companion object {
        const val PING_MS = 25000L
    }
}
