// Server stand-in: the fixed tables of the backend (gifts, products, VIP plans, regions, options,
// topics, banners) and the users seeded at start so that the lists have someone in them.
package server

class GiftItem(val id: Int, val name: String, val price: Int, val svga: String?)

class Product(val id: Int, val diamond: Long, val fen: Long, val title: String)

class VipPlan(val id: Int, val days: Int, val fen: Long, val diamonds: Long)

class ExchangeItem(val id: Int, val fen: Long, val diamond: Long)

class WithdrawItem(val id: Int, val fen: Long)

object Catalog {
    val gifts = listOf(
        GiftItem(1, "玫瑰", 1, null), GiftItem(2, "棒棒糖", 10, null), GiftItem(3, "爱心", 52, "heart.svga"),
        GiftItem(4, "钻戒", 520, "ring.svga"), GiftItem(5, "跑车", 1314, "car.svga"),
    )
    /** the flower sent from chat (GiftApi.sendFlower) */
    val flower = gifts[0]
    val rechargeProducts = listOf(
        Product(1, 60, 600, "60钻石"), Product(2, 300, 3000, "300钻石"), Product(3, 980, 9800, "980钻石"),
    )
    val vipPlans = listOf(VipPlan(1, 30, 3000, 300), VipPlan(2, 90, 6800, 680), VipPlan(3, 365, 19800, 1980))
    val exchangeItems = listOf(ExchangeItem(1, 1000, 100), ExchangeItem(2, 5000, 500))
    val withdrawItems = listOf(WithdrawItem(1, 1000), WithdrawItem(2, 5000), WithdrawItem(3, 10000))
    val platforms = listOf("wxpay" to "微信支付", "alipay" to "支付宝")
    /** Diamonds a greeting costs once the free ones of the day are used. */
    const val GREET_PRICE = 2L
    const val FREE_GREETS = 5
    const val MSG_PRICE = 2L
    const val PAPER_TAPE_PRICE = 10
    const val FREE_PAPER_TAPES = 3
    const val CALL_PRICE_VIDEO = 60
    const val CALL_PRICE_AUDIO = 30
    val regions = listOf(
        obj("id" to 11, "name" to "北京", "cityList" to listOf(obj("id" to 1101, "name" to "北京"))),
        obj("id" to 31, "name" to "上海", "cityList" to listOf(obj("id" to 3101, "name" to "上海"))),
        obj("id" to 44, "name" to "广东", "cityList" to listOf(obj("id" to 4401, "name" to "广州"), obj("id" to 4403, "name" to "深圳"))),
        obj("id" to 34, "name" to "安徽", "cityList" to listOf(obj("id" to 3401, "name" to "合肥"))),
    )
    fun cityName(id: Int?): String? = regions.flatMap { @Suppress("UNCHECKED_CAST") (it["cityList"] as List<Map<String, Any?>>) }
        .firstOrNull { it["id"] == id }?.get("name") as String?
    val heightOptions = (150..190 step 5).map { "${it}cm" }
    val weightOptions = (40..90 step 5).map { "${it}kg" }
    val purposeOptions = listOf("交朋友", "谈恋爱", "找对象")
    val assetsOptions = listOf("有房", "有车", "有房有车")
    val incomeOptions = listOf(obj("id" to 1, "name" to "5千以下"), obj("id" to 2, "name" to "5千-1万"), obj("id" to 3, "name" to "1万以上"))
    val bodyParts = listOf("眼睛", "鼻子", "嘴巴", "手", "腿", "腰")
    val topics = listOf(obj("id" to 1, "title" to "日常", "pic" to ""), obj("id" to 2, "title" to "美食", "pic" to ""),
        obj("id" to 3, "title" to "旅行", "pic" to ""), obj("id" to LOVE_TOPIC, "title" to "爱情故事", "pic" to ""))
    /** posts under this topic are the love stories (/feed/loveList) */
    const val LOVE_TOPIC = 4
    /** banner location -> banners */
    val banners = mapOf(
        1 to listOf(obj("imageUrl" to "banner_vip.png", "router" to "/mine/vip")),
        2 to listOf(obj("imageUrl" to "banner_task.png", "router" to "/mine/task")),
    )
    val charmLevels = listOf(0L to "Lv0", 10000L to "Lv1", 50000L to "Lv2", 200000L to "Lv3")
    val nobilityLevels = listOf(0L to "平民", 100L to "骑士", 1000L to "子爵", 10000L to "伯爵")
    val intimacyLevels = listOf(0.0 to "初识", 10.0 to "好友", 100.0 to "密友", 1000.0 to "挚友")

    fun <T> levelOf(levels: List<Pair<T, String>>, v: T): Int where T : Comparable<T> =
        levels.indexOfLast { v >= it.first }.coerceAtLeast(0)

    /** A few users so that home, feed and chat lists are not empty on a fresh start. */
    fun seed(s: State) {
        val seeds = listOf(
            Triple("小美", 2, "喜欢旅行和美食"), Triple("晴天", 2, "想找个人聊聊天"), Triple("夏夏", 2, "周末一起爬山吗"),
            Triple("阿杰", 1, "程序员一枚"), Triple("大海", 1, "爱运动"),
        )
        seeds.forEachIndexed { i, (name, sex, sign) ->
            val u = s.newUser("1380000000$i")
            u.pendingRewards.clear()
            u.nickname = name; u.sex = sex; u.sign = sign
            u.avatar = "avatar_${u.uid}.png"; u.avatarStatus = 1
            u.birthday = "${1995 + i}-05-01"; u.nowProvinceId = 34; u.nowCityId = 3401
            u.appOnline = i % 2 == 0
            u.commonWords += CommonWord(s.id(), "你好呀，认识一下吧", null, null, null, null)
            s.feeds += Feed(s.id(), u.uid, sign, listOf("feed_${u.uid}.png"), null, 1, System.currentTimeMillis() - i * 3600_000L)
            s.paperTapes += PaperTape(s.id(), u.uid, "今天心情不错，有人一起聊天吗", null, System.currentTimeMillis())
        }
    }
}
