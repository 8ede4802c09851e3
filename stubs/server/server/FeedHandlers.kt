// Server stand-in: the feed ("life") area: posts, visibility, praise (with the socket's 1010 new
// praise count), comments, topics, blessings of hot and love posts, recommended users.
package server

fun registerFeedHandlers(r: Router, srv: BanaiServer) {
    fun st() = srv.state

    fun visible(u: User, f: Feed): Boolean {
        val author = st().users[f.uid] ?: return false
        return !f.deleted && (f.uid == u.uid || (f.allowOtherSee == 1 && st().visibleTo(u, author)))
    }

    fun feed(c: Call, u: User, name: String = "id"): Feed =
        st().feeds.firstOrNull { it.id == c.int(name) && visible(u, it) } ?: fail("动态不存在或已删除", Codes.FEED_NOT_FOUND)

    fun moment(u: User, f: Feed): LinkedHashMap<String, Any?> {
        val a = st().users[f.uid]
        return obj("id" to f.id, "uid" to f.uid, "avatar" to a?.avatar.orEmpty(), "nickname" to (u.remarks[f.uid] ?: a?.nickname.orEmpty()),
            "time" to Calendar.format(f.time), "content" to f.content, "type" to if (f.video != null) 2 else 1,
            "pic" to f.imgs.map { obj("url" to it, "smallPic" to it, "width" to 0, "height" to 0) },
            "video" to f.video?.let { obj("videoId" to it, "url" to it, "video" to it, "videoFirst" to "") },
            "topic" to Catalog.topics.firstOrNull { it["id"] == f.topicId }, "praiseState" to if (f.praises.containsKey(u.uid)) 1 else 0,
            "praiseCount" to f.praises.size, "commentCount" to f.comments.size, "isAllowOtherSee" to f.allowOtherSee,
            "isGreet" to ((a?.greetedBy?.any { it.first == u.uid }) == true), "age" to a?.age, "sex" to a?.sex)
    }

    fun listOf(u: User, all: List<Feed>, lastId: Int?) = page(all.filter { visible(u, it) }.sortedByDescending { it.time }, lastId) { moment(u, it) }

    r.on("/feed/table") { obj("list" to kotlin.collections.listOf(obj("type" to 1, "title" to "推荐"), obj("type" to 2, "title" to "关注"))) }
    r.on("/feed/topics") { Catalog.topics }
    r.on("/feed/topicInfo") { c -> Catalog.topics.firstOrNull { it["id"] == c.int("feedTopicId") } ?: fail("话题不存在") }
    r.on("/feed/listNew") { c ->
        val u = c.user
        val topic = c.int("feedTopicId")
        var all = st().feeds.filter { topic == null || it.topicId == topic }
        if (c.int("type") == 2) all = all.filter { u.follows.contains(it.uid) }
        val p = listOf(u, all, c.int("lastId"))
        @Suppress("UNCHECKED_CAST")
        val rows = (p["list"] as List<Any?>).map { obj("type" to 2, "feed" to it) }.toMutableList()
        if ((c.int("lastId") ?: 0) == 0 && topic == null) rows.add(0, obj("type" to 4, "bannerList" to (Catalog.banners[2] ?: emptyList())))
        p.apply { put("list", rows) }
    }
    r.on("/feed/mylist") { c -> val u = c.user; listOf(u, st().feeds.filter { it.uid == u.uid }, c.int("lastId")) }
    r.on("/feed/otherlist") { c -> val u = c.user; listOf(u, st().feeds.filter { it.uid == c.str("uid") }, c.int("lastId")) }
    r.on("/feed/info") { c -> val u = c.user; moment(u, feed(c, u)) }
    r.on("/feed/post") { c ->
        val u = c.user
        val content = c.str("content").orEmpty()
        val imgs = c.strings("imgs")
        val video = c.str("videoId")?.takeIf { it.isNotBlank() }
        if (content.isBlank() && imgs.isEmpty() && video == null) fail("请输入内容")
        if (imgs.size > 9) fail("最多9张图片")
        val f = Feed(st().id(), u.uid, content, imgs, video, c.int("feedTopicId"), System.currentTimeMillis())
        st().feeds += f
        obj("id" to f.id)
    }
    r.on("/feed/delete") { c ->
        val u = c.user
        val f = feed(c, u)
        if (f.uid != u.uid) fail("只能删除自己的动态")
        f.deleted = true
        null
    }
    r.on("/feed/updateFeedSee") { c ->
        val u = c.user
        val f = feed(c, u, "feedId")
        if (f.uid != u.uid) fail("只能设置自己的动态")
        f.allowOtherSee = if (c.int("allowOtherSee") == 0) 0 else 1
        null
    }
    r.on("/feed/praise") { c ->
        val u = c.user
        val f = feed(c, u)
        if (c.int("state") == 0) f.praises.remove(u.uid)
        else if (!f.praises.containsKey(u.uid)) {
            f.praises[u.uid] = System.currentTimeMillis()
            if (f.uid != u.uid) {
                val author = st().user(f.uid)
                srv.socket.emit(author.uid, 1010, obj("num" to newPraises(st(), author)))
            }
        }
        obj("praiseCount" to f.praises.size, "praiseState" to if (f.praises.containsKey(u.uid)) 1 else 0)
    }
    r.on("/feed/praiseNewNum") { c -> obj("num" to newPraises(st(), c.user)) }
    r.on("/feed/praiseLog") { c ->
        val u = c.user
        val list = st().feeds.filter { it.uid == u.uid && !it.deleted }
            .flatMap { f -> f.praises.filterKeys { it != u.uid }.map { (uid, t) -> Triple(f, uid, t) } }.sortedByDescending { it.third }
        u.praiseSeen = System.currentTimeMillis()
        page(list, c.int("lastId")) { (f, uid, t) ->
            val p = st().users[uid]
            obj("uid" to uid, "avatar" to p?.avatar, "nickname" to p?.nickname, "time" to Calendar.format(t), "sex" to (p?.sex ?: 0),
                "age" to (p?.age ?: 0), "feedId" to f.id.toString(), "feedFirstPic" to f.imgs.firstOrNull(), "content" to f.content,
                "isVideo" to if (f.video != null) 1 else 0, "isVip" to (p?.isVip == true))
        }
    }
    r.on("/feed/commentlist") { c ->
        val u = c.user
        val f = feed(c, u)
        f.comments.map { cm ->
            val a = st().users[cm.uid]
            val parent = f.comments.firstOrNull { it.id == cm.parentId }
            obj("id" to cm.id, "uid" to cm.uid, "avatar" to a?.avatar.orEmpty(), "nickname" to a?.nickname.orEmpty(), "age" to (a?.age ?: 0),
                "sex" to (a?.sex ?: 0), "content" to cm.content, "time" to Calendar.format(cm.time), "idCardState" to (a?.idCardState ?: 0),
                "isSelfComment" to if (cm.uid == u.uid) 1 else 0, "parentId" to cm.parentId,
                "parentNickname" to parent?.let { st().users[it.uid]?.nickname }, "isShowTips" to 0)
        }
    }
    r.on("/feed/comment") { c ->
        val u = c.user
        val f = feed(c, u, "feedId")
        val content = c.str("content")?.takeIf { it.isNotBlank() } ?: fail("请输入评论内容")
        val parent = c.int("commentId")?.let { id -> f.comments.firstOrNull { it.id == id } ?: fail("评论不存在") }
        f.comments += Comment(st().id(), u.uid, content, parent?.id, System.currentTimeMillis())
        obj("commentCount" to f.comments.size)
    }
    r.on("/feed/commentdelete") { c ->
        val u = c.user
        val f = st().feeds.firstOrNull { fd -> fd.comments.any { it.id == c.int("id") } } ?: fail("评论不存在")
        val cm = f.comments.first { it.id == c.int("id") }
        if (cm.uid != u.uid && f.uid != u.uid) fail("不能删除他人的评论")
        f.comments.removeAll { it === cm || it.parentId == cm.id }
        obj("commentCount" to f.comments.size)
    }
    for (kind in kotlin.collections.listOf("hot", "love")) {
        r.on("/feed/${kind}Detail") { c ->
            val u = c.user
            val f = feed(c, u)
            obj("${kind}Id" to f.id, "${kind}Title" to f.content.take(12), "${kind}Content" to f.content, "reviewContent" to "",
                "${kind}Images" to f.imgs.map { obj("url" to it, "smallPic" to it, "width" to 0, "height" to 0) },
                "${kind}Count" to f.praises.size.toString(), "haveAdd${kind.replaceFirstChar { it.uppercase() }}" to if (f.praises.containsKey(u.uid)) 1 else 0,
                "id" to f.id, "content" to f.content)
        }
        r.on("/feed/${kind}Bless") { c ->
            val u = c.user
            val f = feed(c, u)
            if (f.praises.containsKey(u.uid)) fail("已经送过祝福了")
            f.praises[u.uid] = System.currentTimeMillis()
            obj("count" to f.praises.size)
        }
    }
    r.on("/feed/loveList") { c -> val u = c.user; listOf(u, st().feeds.filter { it.topicId == Catalog.LOVE_TOPIC }, c.int("lastId")) }
    r.on("/feed/recommendUserList") { c ->
        val u = c.user
        obj("list" to candidates(st(), u).filter { !u.follows.contains(it.uid) }.take(10).map {
            obj("userId" to it.uid, "nickname" to it.nickname, "avatar" to it.avatar, "age" to it.age, "sex" to it.sex,
                "recommendIconType" to if (it.appOnline) 1 else 0, "recommendTitle" to if (it.appOnline) "在线" else "推荐")
        })
    }
}

/** Praises others gave the user's posts since the user last read the praise log. */
fun newPraises(s: State, u: User): Int =
    s.feeds.filter { it.uid == u.uid && !it.deleted }.sumOf { f -> f.praises.count { it.key != u.uid && it.value > u.praiseSeen } }
