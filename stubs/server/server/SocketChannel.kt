// Server stand-in: the socket.io channel the home screen keeps open (HomeViewModel), served by
// netty-socketio. A connection names its user by the "token" query parameter; the server sends
// "message" events {code, data} (1001 ban, 1005 toast, 1010 new praise, 1014 fast heart, 1015
// paying badge, 1016 connect limit, 1017 call state, 1019 account changed, 1020 web pay done, ...)
// and answers the client's "userOnlineNotice" {type} with an ack.
package server

import com.corundumstudio.socketio.Configuration
import com.corundumstudio.socketio.SocketIOClient
import com.corundumstudio.socketio.SocketIOServer
import java.util.concurrent.ConcurrentHashMap

class SocketChannel(private val server: BanaiServer, val port: Int) {
    private val io = SocketIOServer(Configuration().apply {
        hostname = "127.0.0.1"
        this.port = this@SocketChannel.port
    })
    /** uid -> open connections */
    private val clients = ConcurrentHashMap<String, MutableSet<SocketIOClient>>()

    init {
        io.addConnectListener { client ->
            val token = client.handshakeData.getSingleUrlParam("token")
            val uid = synchronized(server.state) { server.state.userByToken(token)?.uid }
            if (uid == null) {
                client.disconnect()
                return@addConnectListener
            }
            client.set("uid", uid)
            val set = clients.computeIfAbsent(uid) { ConcurrentHashMap.newKeySet() }
            val first = set.isEmpty()
            set += client
            if (first) onFirstConnect(uid)
        }
        io.addDisconnectListener { client ->
            val uid = client.get<String>("uid") ?: return@addDisconnectListener
            clients[uid]?.remove(client)
        }
        io.addEventListener("userOnlineNotice", Any::class.java) { client, data, ack ->
            val uid = client.get<String>("uid")
            val type = ((data as? Map<*, *>)?.get("type") as? Number)?.toInt()
            if (uid != null) synchronized(server.state) { server.state.users[uid]?.appOnline = type == 1 }
            if (ack.isAckRequested) ack.sendAckData("ok")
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

    fun start() = io.start()

    fun stop() = io.stop()

    fun isConnected(uid: String) = clients[uid]?.any { it.isChannelOpen } == true

    fun emit(uid: String, code: Int, data: Any?): Boolean {
        val set = clients[uid]?.filter { it.isChannelOpen } ?: return false
        val payload = LinkedHashMap<String, Any?>()
        payload["code"] = code
        if (data != null) payload["data"] = data
        set.forEach { it.sendEvent("message", payload) }
        return set.isNotEmpty()
    }

    fun disconnectAll() {
        clients.values.flatten().forEach { it.disconnect() }
        clients.clear()
    }
}
