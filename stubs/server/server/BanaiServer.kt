// Server stand-in for the app's own backend (which cannot be had): one HTTP server for the API
// ({code,msg,data}), the Tencent IM stand-in's protocol (/im/..., described in V2TIMManager) and the
// H5 pages (/h5/), plus a socket.io channel (SocketChannel) on the next port. State lives in memory.
//
// Run: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=server.BanaiServer
// (port from -Dbanai.server.port, default 18080; the socket channel takes the next port).
// Tests: BanaiServer.start() on free ports, then useForApp() sets banai.apiUrl/h5Url/socketUrl/imUrl.
package server

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.Executors

class BanaiServer private constructor(httpPort: Int, socketPort: Int) {
    @Volatile
    var state = State()
        private set
    private val router = Router()
    private val http: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", httpPort), 0)
    val socket = SocketChannel(this, socketPort)
    val im = ImServer(this)

    val port: Int get() = http.address.port
    val apiUrl: String get() = "http://127.0.0.1:$port/"
    val h5Url: String get() = "http://127.0.0.1:$port/h5/"
    val imUrl: String get() = "http://127.0.0.1:$port"
    val socketUrl: String get() = "http://127.0.0.1:${socket.port}"

    init {
        registerUserHandlers(router, this)
        registerHomeHandlers(router, this)
        registerChatHandlers(router, this)
        registerMineHandlers(router, this)
        registerWalletHandlers(router, this)
        registerFeedHandlers(router, this)
        router.raw("/im/") { im.handle(it) }
        router.raw("/h5") { H5Pages.handle(it, this) }
        router.raw("/oss/") { handleOss(it) }
        Catalog.seed(state)
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "banai-server").apply { isDaemon = true } }
        http.createContext("/") { router.handle(it, this) }
    }

    /**
     * The object store the app uploads to with the credentials of /ali/token: PUT /oss/<key> with
     * the header x-oss-security-token stores the body, GET /oss/<key> serves it.
     */
    private fun handleOss(ex: com.sun.net.httpserver.HttpExchange) {
        val key = ex.requestURI.path.removePrefix("/oss/")
        try {
            when (ex.requestMethod) {
                "PUT" -> {
                    val bytes = ex.requestBody.readBytes()
                    val ok = synchronized(state) {
                        (state.ossTokens.containsKey(ex.requestHeaders.getFirst("x-oss-security-token") ?: "") && key.isNotEmpty())
                            .also { if (it) state.ossFiles[key] = bytes }
                    }
                    if (ok) Router.send(ex, 200, "text/plain", "") else Router.send(ex, 403, "text/plain", "AccessDenied")
                }
                else -> {
                    val bytes = synchronized(state) { state.ossFiles[key] }
                    if (bytes == null) Router.send(ex, 404, "text/plain", "NoSuchKey") else Router.send(ex, 200, "application/octet-stream", bytes)
                }
            }
        } finally {
            ex.close()
        }
    }

    /** The bytes uploaded under an object key, or null. */
    fun ossFile(key: String): ByteArray? = synchronized(state) { state.ossFiles[key] }

    private fun begin(): BanaiServer {
        http.start()
        socket.start()
        return this
    }

    // ---------------- Kotlin API for tests ----------------

    /** Points the app at this server: the system properties DomainConfig and the IM stand-in read. */
    fun useForApp(): BanaiServer {
        System.setProperty("banai.apiUrl", apiUrl)
        System.setProperty("banai.h5Url", h5Url)
        System.setProperty("banai.socketUrl", socketUrl)
        System.setProperty("banai.imUrl", imUrl)
        return this
    }

    /** Forgets everything (users, tokens, orders, messages...) and seeds anew. */
    fun reset() {
        synchronized(state) {
            state = State().also { Catalog.seed(it) }
            im.reset()
        }
        socket.disconnectAll()
    }

    /** The last SMS code sent to phone, or null. */
    fun lastSmsCode(phone: String): String? = synchronized(state) { state.smsCodes[phone] }

    /** The user a token stands for (e.g. the token the app got at login). */
    fun userIdOfToken(token: String): String? = synchronized(state) { state.tokens[token] }

    fun userIdOfPhone(phone: String): String? = synchronized(state) { state.users.values.firstOrNull { it.phone == phone }?.uid }

    /** Reads or changes one user under the server's lock. */
    fun <T> withUser(uid: String, block: (User) -> T): T = synchronized(state) { block(state.user(uid)) }

    /** The sn of every order of the user, oldest first. */
    fun orders(uid: String): List<String> = synchronized(state) { state.orders.values.filter { it.uid == uid }.map { it.sn } }

    /**
     * Marks an order paid (the only way one becomes paid) and credits what it buys: diamonds for a
     * recharge, days for a VIP order. The payer's app hears 1019 (account changed) and 1020 (web pay
     * done) on the socket. Returns false for an unknown or already paid order.
     */
    fun markOrderPaid(sn: String): Boolean {
        val uid = synchronized(state) {
            val o = state.orders[sn] ?: return false
            if (o.paid) return false
            o.paid = true
            val u = state.user(o.uid)
            u.hasRecharged = true
            val now = System.currentTimeMillis()
            if (o.kind == "vip") {
                u.vipUntil = maxOf(u.vipUntil, now) + o.vipDays * 86_400_000L
                u.logs += AssetLog(state.id(), "开通会员${o.vipDays}天", 0, 0, now)
            } else {
                u.diamond += o.diamond + o.bonus
                u.coupons.removeIf { it.id == o.couponId }
                u.logs += AssetLog(state.id(), "充值${o.diamond + o.bonus}钻石", o.diamond + o.bonus, 0, now)
            }
            u.uid
        }
        socket.emit(uid, 1019, null)
        socket.emit(uid, 1020, null)
        return true
    }

    /** Sends one socket "message" {code, data} to every open connection of the user; false if none. */
    fun emit(uid: String, code: Int, data: Any? = null): Boolean = socket.emit(uid, code, data)

    fun isSocketConnected(uid: String): Boolean = socket.isConnected(uid)

    /** Bans a user: the tokens stop working and the app hears 1001 (it logs out). */
    fun ban(uid: String) {
        synchronized(state) { state.user(uid).banned = true }
        socket.emit(uid, 1001, null)
    }

    /** The platform handles a report (state 1); the reporter's red point shows it. */
    fun handleReport(id: Long): Boolean = synchronized(state) {
        val r = state.reports.firstOrNull { it.id == id && it.state == 0 } ?: return false
        r.state = 1
        true
    }

    /** The platform sends the user a notice (their system-notification chat). */
    fun notice(uid: String, title: String, content: String) {
        im.notice(uid, title, content)
    }

    fun stop() {
        socket.stop()
        http.stop(0)
    }

    companion object {
        @JvmStatic
        fun start(httpPort: Int = 0, socketPort: Int = 0): BanaiServer = BanaiServer(httpPort, socketPort).begin()

        @JvmStatic
        fun main(args: Array<String>) {
            val port = System.getProperty("banai.server.port")?.toIntOrNull() ?: 18080
            val s = start(port, port + 1)
            println("Banai server stand-in")
            println("  banai.apiUrl    = ${s.apiUrl}")
            println("  banai.h5Url     = ${s.h5Url}")
            println("  banai.socketUrl = ${s.socketUrl}")
            println("  banai.imUrl     = ${s.imUrl}")
            println("SMS codes are printed as they are sent. Ctrl-C stops.")
            Thread.currentThread().join()
        }
    }
}
