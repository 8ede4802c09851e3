// Server stand-in: everything the backend remembers, in memory. Users are made by login (and a few
// are seeded so that lists have someone in them); what one call changes, the next call reads.
package server

import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class User(val uid: String, var phone: String?) {
    val ttno: String = uid
    var nickname: String = "用户$uid"
    var avatar: String = ""
    /** 1 male, 2 female, 0 not set */
    var sex: Int = 0
    var birthday: String = "2000-01-01"
    var sign: String = ""
    var audio: String? = null
    var audioLength: Int = 0
    var bgVideo: String? = null
    var bgVideoImage: String = ""
    var height: String? = null
    var weight: String? = null
    var purpose: String? = null
    var assets: String? = null
    var income: Int? = null
    var career: String? = null
    var nowProvinceId: Int? = null
    var nowCityId: Int? = null
    var homeProvinceId: Int? = null
    var homeCityId: Int? = null
    var bodyPartSatisfied: List<String> = emptyList()
    var bodyPartExpected: List<String> = emptyList()
    /** Online state the user picks (1 online; the socket's 1017/1018 codes set 6/7 on the client). */
    var state: Int = 1
    /** Whether the app is in the foreground (socket userOnlineNotice, GET /app/online). */
    var appOnline: Boolean = false
    var teenState: Int = 0
    var teenPassword: String? = null
    var loginPassword: String? = null
    var avatarStatus: Int = 0
    var idCardState: Int = 0
    var idCardName: String? = null
    var idCardNumber: String? = null
    var banned = false
    var cancelled = false
    /** diamonds (bought, spent) */
    var diamond: Long = 0
    /** earnings in fen (cents) */
    var amount: Long = 0
    var vipUntil: Long = 0
    var hasRecharged = false
    var inviteCode: String? = null
    var imSig: String? = null
    val follows = LinkedHashSet<String>()
    /** uid -> time added */
    val blacklist = LinkedHashMap<String, Long>()
    val hideList = LinkedHashMap<String, Long>()
    val remarks = HashMap<String, String>()
    val commonWords = ArrayList<CommonWord>()
    /** uid -> the day a common word was last sent to that user */
    val commonWordDays = HashMap<String, String>()
    /** uids of the pinned chats */
    val pinned = LinkedHashSet<String>()
    val privacy = linkedMapOf("isEnableFateRecommend" to 1, "isHideLocation" to 0, "isHideNobilityLevel" to 0,
        "isHideVisitor" to 0, "isHideUser" to 0, "isHideHome" to 0)
    val makeFriendCond = LinkedHashMap<String, Any?>()
    /** visitor uid -> last visit */
    val visitors = LinkedHashMap<String, Long>()
    var visitorsSeen = 0L
    val signInDays = ArrayList<String>()
    /** day -> greets sent that day */
    val greets = HashMap<String, Int>()
    val greetedBy = ArrayList<Pair<String, Long>>()
    var greetedBySeen = 0L
    val logs = ArrayList<AssetLog>()
    val charmLogs = ArrayList<AssetLog>()
    /** spent diamonds (nobility) and received value (charm) */
    var contributed: Long = 0
    var charm: Long = 0
    val bag = LinkedHashMap<Int, Int>()
    val videoCards = ArrayList<String>()
    var videoCardReceived = false
    val pendingRewards = ArrayList<Map<String, Any?>>()
    val openedRedPackets = HashSet<Int>()
    val bankCards = ArrayList<MutableMap<String, Any?>>()
    val thirdAccounts = LinkedHashMap<Int, String>()
    /** recharge coupons of the backpack */
    val coupons = ArrayList<RechargeCoupon>()
    val closeFriendsRemoved = HashSet<String>()
    var closeFriendTop: String? = null
    val devices = ArrayList<Map<String, Any?>>()
    val paperTapeFreeUsed = HashMap<String, Int>()
    var praiseSeen = 0L
    var createdAt: Long = System.currentTimeMillis()

    val isVip get() = vipUntil > System.currentTimeMillis()
    val isMale get() = sex == 1
    val age: Int get() = (Calendar.year() - (birthday.take(4).toIntOrNull() ?: 2000)).coerceAtLeast(18)
}

class CommonWord(val id: Int, var text: String?, var image: String?, var audio: String?, var duration: Int?, var size: Int?) {
    /** 2 passed (the chat offers only words in state 2 or 3) */
    var state = 2
}

class AssetLog(val id: Int, val title: String, val diamond: Long, val amount: Long, val time: Long)

class Order(val sn: String, val uid: String, val kind: String, val productId: Int, val price: Long,
            val diamond: Long, val vipDays: Int, val platform: Int, val name: String) {
    var paid = false
    /** the coupon used and the extra diamonds it adds once paid */
    var couponId: Int? = null
    var bonus: Long = 0
}

/** A recharge coupon: bonusPercent more diamonds on one recharge paid before expireAt. */
class RechargeCoupon(val id: Int, val name: String, val bonusPercent: Int, val expireAt: Long) {
    val isValid get() = expireAt > System.currentTimeMillis()
}

class Feed(val id: Int, val uid: String, val content: String, val imgs: List<String>, val video: String?, val topicId: Int?, val time: Long) {
    var allowOtherSee = 1
    val praises = LinkedHashMap<String, Long>()
    val comments = ArrayList<Comment>()
    var deleted = false
}

class Comment(val id: Int, val uid: String, val content: String, val parentId: Int?, val time: Long)

class Report(val id: Long, val uid: String, val targetUid: String, val reason: String, val content: String,
             val pics: List<String>, val chatLog: String, val roomId: String?, val time: Long) {
    /** As the app reads it: 0 pending, 1-3 and 6-9 handled, 4 rejected, 5 cancelled */
    var state = 0
    var seenByReporter = false
    var seenByTarget = false
}

class CallRoom(val roomId: String, val caller: String, val callee: String, val video: Boolean, val created: Long) {
    /** calling, talking, ended */
    var state = "calling"
    var answeredAt = 0L
    var endedAt = 0L
    var endReason = ""
    /** the fast-match offer the call answers, if any */
    var fastMatchLogId: Int? = null
}

class PaperTape(val id: Int, val uid: String, val content: String, val audio: String?, val time: Long) {
    val replies = ArrayList<Pair<String, String>>()
}

object Calendar {
    fun year() = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
    fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
    fun format(ms: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Date(ms))
}

/** The whole memory of the stand-in. All handlers run under its lock. */
class State {
    private val random = SecureRandom()
    val users = LinkedHashMap<String, User>()
    val tokens = HashMap<String, String>()
    /** phone -> last code sent */
    val smsCodes = HashMap<String, String>()
    val orders = LinkedHashMap<String, Order>()
    val feeds = ArrayList<Feed>()
    val reports = ArrayList<Report>()
    val rooms = LinkedHashMap<String, CallRoom>()
    val paperTapes = ArrayList<PaperTape>()
    val userLogs = ArrayList<Map<String, Any?>>()
    /** uid, content, imgs, time of each feedback sent */
    val feedbacks = ArrayList<Map<String, Any?>>()
    val videoReports = ArrayList<Map<String, Any?>>()
    /** Uploaded files (the object store behind /ali/token): object key -> bytes; upload token -> uid. */
    val ossFiles = HashMap<String, ByteArray>()
    val ossTokens = HashMap<String, String>()
    val realVerifyInvites = ArrayList<Pair<String, String>>()
    /** VIP call invites: [from uid, to uid, type (1 voice, 2 video), day] */
    val callInvites = ArrayList<List<Any>>()
    /** VIP call invites a user may send a day */
    var callInviteLimit = 3
    /** payer uid -> (target uid -> status) */
    val paying = HashMap<String, Map<String, Int>>()
    /** pair key -> intimacy degree */
    val intimacy = HashMap<String, Double>()
    /** orderNo -> [uid, kind ("realName" or "face"), name, idNumber] of a verification under way */
    val verifications = HashMap<String, List<String>>()
    var latestVersion = "1.5.6"
    /** AppConfigBean.chatFeeModel: 1 free, 2 a man without VIP pays Catalog.MSG_PRICE a message */
    var chatFeeModel = 1
    var activity: Map<String, Any?>? = null
    private var nextUid = 100001
    var nextId = 1
    val greetLimit = 20

    fun id() = nextId++
    fun hex(n: Int) = (1..n).map { "0123456789abcdef"[random.nextInt(16)] }.joinToString("")
    fun digits(n: Int) = (1..n).map { '0' + random.nextInt(10) }.joinToString("")

    fun userByToken(token: String?): User? {
        val u = users[tokens[token ?: return null] ?: return null] ?: return null
        return u.takeUnless { it.banned || it.cancelled }
    }

    fun newUser(phone: String?): User {
        val u = User((nextUid++).toString(), phone)
        u.pendingRewards += obj("type" to 1, "data" to listOf(obj("title" to "新人注册奖励", "tip" to "注册成功",
            "diamondText" to "20钻石", "button" to "领取")))
        u.diamond = 20
        u.logs += AssetLog(id(), "新人注册奖励", 20, 0, System.currentTimeMillis())
        users[u.uid] = u
        return u
    }

    fun login(u: User): String {
        val token = hex(32)
        tokens[token] = u.uid
        return token
    }

    fun logout(u: User) {
        tokens.values.removeAll { it == u.uid }
    }

    fun user(uid: String?): User = users[uid ?: fail("缺少用户")]?.takeUnless { it.cancelled } ?: fail("用户不存在")

    fun pairKey(a: String, b: String) = if (a < b) "$a:$b" else "$b:$a"

    fun addIntimacy(a: String, b: String, v: Double) {
        val k = pairKey(a, b)
        intimacy[k] = (intimacy[k] ?: 0.0) + v
    }

    fun blocked(a: User, b: User) = a.blacklist.containsKey(b.uid) || b.blacklist.containsKey(a.uid)

    /** Who a may see in lists: not self, not blocked either way, not hiding from a, not gone. */
    fun visibleTo(a: User, b: User) = a.uid != b.uid && !blocked(a, b) && !b.hideList.containsKey(a.uid) &&
        !b.cancelled && !b.banned

    /** Diamonds out (refused with 1998 when short) with a log line. */
    fun spend(u: User, diamonds: Long, title: String) {
        if (diamonds <= 0) return
        if (u.diamond < diamonds) fail("钻石不足，请充值", Codes.CASH_NOT_ENOUGH)
        u.diamond -= diamonds
        u.contributed += diamonds
        u.logs += AssetLog(id(), title, -diamonds, 0, System.currentTimeMillis())
    }

    /** Earnings in (fen) with a log line; also the receiver's charm. */
    fun earn(u: User, fen: Long, title: String) {
        if (fen <= 0) return
        u.amount += fen
        u.charm += fen
        u.logs += AssetLog(id(), title, 0, fen, System.currentTimeMillis())
        u.charmLogs += AssetLog(id(), title, 0, fen, System.currentTimeMillis())
    }
}

fun yuan(fen: Long): String = String.format(Locale.US, "%.2f", fen / 100.0)
