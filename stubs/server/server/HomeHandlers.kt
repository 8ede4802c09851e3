// Server stand-in: the home area: user lists and profiles, greetings, follows, visitors, banners,
// rewards and tasks, the app's start-up calls (config, version, device, logs) and the socket's
// paying badge (1015).
package server

/** UserDetailBean */
fun userDetail(s: State, viewer: User, u: User) = obj(
    "uid" to u.uid, "ttno" to u.ttno, "nickname" to (viewer.remarks[u.uid] ?: u.nickname), "avatar" to u.avatar,
    "sign" to u.sign, "voiceCallPrice" to "${Catalog.CALL_PRICE_AUDIO}钻石/分钟", "videoCallPrice" to "${Catalog.CALL_PRICE_VIDEO}钻石/分钟",
    "nobilityLevelIcon" to (if (u.privacy["isHideNobilityLevel"] == 1) null else "nobility_${Catalog.levelOf(Catalog.nobilityLevels, u.contributed)}.png"),
    "goddessLevelIcon" to "charm_${Catalog.levelOf(Catalog.charmLevels, u.charm)}.png",
    "isMale" to u.isMale, "isRealPortrait" to (u.avatarStatus == 1), "isRealName" to (u.idCardState == 1),
    "isVideoCall" to true, "isAudioCall" to true, "isFollowed" to (if (viewer.follows.contains(u.uid)) 1 else 0),
    "baseinfo" to listOfNotNull(
        obj("title" to "ID", "info" to u.ttno), obj("title" to "年龄", "info" to "${u.age}岁"),
        u.height?.let { obj("title" to "身高", "info" to it) },
        Catalog.cityName(u.nowCityId)?.takeIf { u.privacy["isHideLocation"] != 1 }?.let { obj("title" to "所在地", "info" to it) },
        u.purpose?.let { obj("title" to "交友目的", "info" to it) },
    ),
)

/** Who a user is offered: visible, of the other sex when the user's sex is known. */
fun candidates(s: State, u: User) = s.users.values.filter { s.visibleTo(u, it) && (u.sex == 0 || it.sex != u.sex) &&
    it.privacy["isHideHome"] != 1 }

/** The home list filter (HomeFilterBean): its keys, those holding text, and whether a user passes it. */
val FILTER_TEXT_KEYS = setOf("heightStart", "heightEnd", "homeProvince", "homeCity", "purpose", "assets")
val FILTER_KEYS = listOf("ageStart", "ageEnd", "homeProvinceId", "homeCityId", "realPortrait") + FILTER_TEXT_KEYS

fun matchesFilter(cond: Map<String, Any?>, u: User): Boolean {
    fun int(k: String) = cond[k] as? Int
    fun cm(v: Any?) = (v as? String)?.filter { it.isDigit() }?.toIntOrNull()
    val height = cm(u.height)
    return (int("ageStart")?.let { u.age >= it } ?: true) && (int("ageEnd")?.let { u.age <= it } ?: true) &&
        (cm(cond["heightStart"])?.let { height != null && height >= it } ?: true) &&
        (cm(cond["heightEnd"])?.let { height != null && height <= it } ?: true) &&
        (int("homeProvinceId")?.let { u.homeProvinceId == it } ?: true) && (int("homeCityId")?.let { u.homeCityId == it } ?: true) &&
        (cond["purpose"]?.let { u.purpose == it } ?: true) && (cond["assets"]?.let { u.assets == it } ?: true) &&
        (int("realPortrait") != 1 || u.avatarStatus == 1)
}

fun registerHomeHandlers(r: Router, srv: BanaiServer) {
    fun st() = srv.state

    /** One greeting from u to the target: the first passed common word goes to the target's chat. */
    fun greet(u: User, target: User): Int {
        val s = st()
        if (u === target) fail("不能和自己打招呼")
        if (s.blocked(u, target)) fail("对方暂不接收招呼", Codes.INVALID_USER)
        val today = Calendar.today()
        val used = u.greets[today] ?: 0
        if (used >= s.greetLimit) {
            srv.socket.emit(u.uid, 1016, obj("title" to "今日招呼已达上限", "content" to "明天再来吧，或者先去和已联系的人聊聊", "type" to 1))
            fail("今日打招呼次数已达上限")
        }
        val word = u.commonWords.firstOrNull { it.state == 2 || it.state == 3 }
        if (word == null && !u.isMale) fail("请先设置常用语", Codes.NO_COMMON_WORDS)
        if (used >= Catalog.FREE_GREETS) s.spend(u, Catalog.GREET_PRICE, "打招呼 ${target.nickname}")
        u.greets[today] = used + 1
        target.greetedBy += u.uid to System.currentTimeMillis()
        s.addIntimacy(u.uid, target.uid, 1.0)
        srv.im.deliver(u.uid, target.uid, wordMessage(word, "你好，很高兴认识你"))
        return s.greetLimit - used - 1
    }

    r.on("/home/userList") { c ->
        val u = c.user
        val type = c.int("type") ?: 0
        var list = candidates(st(), u).filter { matchesFilter(u.makeFriendCond, it) }
        list = when (type) {
            2 -> list.filter { it.nowCityId != null && it.nowCityId == u.nowCityId }
            3 -> list.sortedByDescending { it.createdAt }
            else -> list.sortedByDescending { it.appOnline }
        }
        page(list, c.int("lastId", "userId")) { card(st(), u, it) }
    }
    r.on("/home/getMakeFriendCond") { c -> val u = c.user; FILTER_KEYS.associateWith { u.makeFriendCond[it] } }
    r.on("/home/editMakeFriendCond") { c ->
        val u = c.user
        for (k in FILTER_KEYS) {
            u.makeFriendCond[k] = if (k in FILTER_TEXT_KEYS) c.str(k)?.takeIf { it.isNotBlank() } else c.int(k)
        }
        null
    }
    r.on("/home/recommend") { c -> val u = c.user; candidates(st(), u).sortedByDescending { it.appOnline }.take(10).map { userDetail(st(), u, it) } }
    r.on("/home/userInfo") { c ->
        val u = c.user
        val key = c.str("targetUid")?.takeIf { it.isNotBlank() } ?: c.str("ttno")
        val target = st().users.values.firstOrNull { (it.uid == key || it.ttno == key) && !it.cancelled } ?: fail("用户不存在")
        if (target !== u && target.hideList.containsKey(u.uid)) fail("对方已设置不让你看", Codes.INVALID_USER)
        if (target !== u && u.privacy["isHideVisitor"] != 1) target.visitors[u.uid] = System.currentTimeMillis()
        userDetail(st(), u, target)
    }
    r.on("/home/getCityInfo") { c ->
        val u = c.user
        obj("provinceId" to u.nowProvinceId, "cityId" to u.nowCityId, "city" to Catalog.cityName(u.nowCityId), "regions" to Catalog.regions)
    }
    r.on("/home/forceDialog") { c ->
        val u = c.user
        val greeted = (u.greets[Calendar.today()] ?: 0) > 0
        val list = if (greeted) emptyList() else candidates(st(), u).take(6).map { obj("uid" to it.uid, "avatar" to it.avatar, "nickname" to it.nickname) }
        obj("isShow" to if (list.isEmpty()) 0 else 1, "recommend" to list)
    }
    r.on("/v2/home/getHomeInfo") { c ->
        val u = c.user
        obj("onlineNum" to candidates(st(), u).count { it.appOnline }, "fastMatchShow" to if (u.isMale) 1 else 0,
            "leftGreetNum" to st().greetLimit - (u.greets[Calendar.today()] ?: 0))
    }
    r.on("/fastMatch/manSwitch") { c ->
        val u = c.user
        val mode = c.int("matchedMode") ?: 0
        c.int("matchedSwitch")?.let { u.makeFriendCond["matchSwitch$mode"] = it }
        obj("matchedMode" to mode, "matchedSwitch" to (u.makeFriendCond["matchSwitch$mode"] ?: 0))
    }
    r.on("/fastMatch/restartManSwitch") { c ->
        val u = c.user
        u.makeFriendCond.keys.filter { it.startsWith("matchSwitch") }.forEach { u.makeFriendCond[it] = 1 }
        null
    }

    r.on("/gift/greet") { c ->
        val u = c.user
        val left = greet(u, st().user(c.str("userId", "uid", "targetUid")))
        obj("gift" to emptyList<String>(), "leftGreetNum" to left)
    }
    r.on("/gift/batchGreet") { c ->
        val u = c.user
        val targets = c.strings("uidList").mapNotNull { st().users[it] }
        if (targets.isEmpty()) fail("请选择要打招呼的人")
        var left = st().greetLimit - (u.greets[Calendar.today()] ?: 0)
        for (t in targets) left = greet(u, t)
        obj("isFinishInfo" to if (u.nickname.isNotBlank() && u.avatar.isNotBlank() && u.sex != 0) 1 else 0,
            "gift" to emptyList<String>(), "leftGreetNum" to left)
    }
    r.on("/like/newLikeMeTotal") { c -> val u = c.user; obj("total" to u.greetedBy.count { it.second > u.greetedBySeen }) }

    r.on("/follow") { c ->
        val u = c.user
        val target = st().user(c.str("uid", "userId", "targetUid", "toUid"))
        if (target === u) fail("不能关注自己")
        val follow = when (c.int("type", "state")) { 1 -> true; null -> !u.follows.contains(target.uid); else -> false }
        if (follow) {
            if (st().blocked(u, target)) fail("无法关注对方", Codes.INVALID_USER)
            u.follows += target.uid
        } else u.follows -= target.uid
        obj("isFollowed" to if (follow) 1 else 0)
    }
    r.on("/follow/list") { c ->
        val u = c.user
        val s = st()
        val fans = s.users.values.filter { it.follows.contains(u.uid) && !it.cancelled }
        val list = when (c.int("type")) {
            2 -> fans
            3 -> fans.filter { u.follows.contains(it.uid) }
            else -> u.follows.mapNotNull { s.users[it] }.filter { !it.cancelled }
        }
        page(list, c.int("lastId")) {
            obj("uid" to it.uid, "nickname" to (u.remarks[it.uid] ?: it.nickname), "avatar" to it.avatar, "age" to it.age,
                "sex" to it.sex, "isFollowed" to if (u.follows.contains(it.uid)) 1 else 0, "isVip" to it.isVip, "sign" to it.sign)
        }
    }
    r.on("/visitor") { c ->
        val u = c.user
        val list = u.visitors.entries.sortedByDescending { it.value }.mapNotNull { e -> st().users[e.key]?.let { it to e.value } }
        u.visitorsSeen = System.currentTimeMillis()
        page(list, c.int("lastId")) { (v, t) ->
            obj("userId" to v.uid, "nickname" to v.nickname, "avatar" to v.avatar, "age" to v.age, "sex" to v.sex, "time" to Calendar.format(t))
        }.apply { put("vip", u.isVip) }
    }
    r.on("/user/setUserRemark") { c ->
        val u = c.user
        val target = c.str("targetUid") ?: fail("缺少用户")
        val remark = c.str("remark").orEmpty()
        if (remark.isBlank()) u.remarks.remove(target) else u.remarks[target] = remark
        mapOf("targetUid" to target, "remark" to remark, "showName" to remark.ifBlank { st().user(target).nickname })
    }
    r.on("/userStatus/reportPaying") { c ->
        val u = c.user
        val status = c.int("status") ?: 0
        val targets = c.strings("targetUids")
        st().paying[u.uid] = targets.associateWith { status }
        targets.forEach { srv.socket.emit(it, 1015, obj("userId" to u.uid, "status" to status, "expireTime" to 300)) }
        null
    }

    r.on("/home/getBannerList") { c -> c.user; obj("list" to (Catalog.banners[c.int("location") ?: 0] ?: emptyList())) }
    r.on("/home/getFigureApplyInfo") { c -> val u = c.user; obj("status" to u.avatarStatus, "avatar" to u.avatar) }
    r.on("/home/getRewardList") { c ->
        val u = c.user
        val list = u.pendingRewards.toList()
        u.pendingRewards.clear()
        list
    }
    r.on("/home/activeDialog") { c -> c.user; st().activity ?: emptyMap<String, Any?>() }
    r.on("/home/inviteRealVerify") { c ->
        val u = c.user
        val target = st().user(c.str("targetUid"))
        if (target.idCardState == 1) fail("对方已完成实名认证")
        st().realVerifyInvites += u.uid to target.uid
        null
    }
    r.on("/user/quit/info") { c ->
        c.user
        val q = st().user(c.str("userId"))
        obj("userId" to q.uid, "nickname" to q.nickname, "avatar" to q.avatar, "age" to q.age, "sex" to q.sex)
    }
    r.on("/backpack/videoCard/receive") { c ->
        val u = c.user
        if (!u.videoCardReceived && u.isMale) {
            u.videoCardReceived = true
            u.videoCards += "新人视频卡"
        }
        obj("list" to u.videoCards.map { obj("title" to it, "desc" to "可免费视频通话1分钟", "status" to "未使用", "available" to true) })
    }
    r.on("/task") { c ->
        val u = c.user
        fun item(id: Int, title: String, progress: Int, total: Int, fen: Int, uri: String) = obj("id" to id, "title" to title,
            "desc" to "奖励${yuan(fen.toLong())}元", "progress" to progress.coerceAtMost(total), "total" to total,
            "amount" to yuan(fen.toLong()), "unit" to "元", "uri" to uri, "isFinished" to (progress >= total))
        obj(
            "rookie" to listOf(
                item(1, "上传头像", if (u.avatar.isNotBlank()) 1 else 0, 1, 100, "/user/edit"),
                item(2, "完成实名认证", u.idCardState, 1, 200, "/mine/realCenter"),
                item(3, "首次充值", if (u.hasRecharged) 1 else 0, 1, 100, "/wallet/topup"),
            ),
            "daily" to listOf(
                item(11, "每日签到", if (u.signInDays.contains(Calendar.today())) 1 else 0, 1, 10, "/home/homePage"),
                item(12, "打招呼", u.greets[Calendar.today()] ?: 0, 5, 20, "/home/homePage"),
            ),
            "amount" to yuan(u.amount), "diamond" to u.diamond.toString(),
        )
    }
    r.on("/task/dialog1rmb") { c ->
        val u = c.user
        val id = c.int("taskId") ?: fail("缺少任务")
        if (!u.openedRedPackets.add(id)) fail("红包已领取")
        st().earn(u, 100, "任务红包")
        null
    }

    r.on("/app/config") { c ->
        obj("androidShowRecreation" to 0, "switchBuriedPoint" to 1, "unreadMessagesSeconds" to 0, "deleteMessagesSeconds" to 0,
            "delete1v1MsgSecond" to 0, "delete1v1FateMsgSecond" to 0, "boy1v1NoSendMsgSecond" to 0, "boy1v1NoSendMsgDeleteSecond" to 0,
            "amode" to 0, "consumeRankListSwitch" to 0, "assetLogTimeType" to emptyList<Any>(), "zegoTimeoutDuration" to 3,
            "withdrawalWay" to obj("type" to 0), "IMIsYiDun" to 0, "femaleFastMatchShow" to 0, "unreadFateMessagesSeconds" to 0,
            "deleteFateMessagesSeconds" to 0, "imStatusRefreshTime" to 30, "imLimitCount" to st().greetLimit, "wordMustNeedPic" to 0,
            "disableWomanReg" to 0, "disableManBind" to 0, "showYoungerDialog" to 1, "officialIdList" to emptyList<String>(),
            "scriptNoLogin" to 1, "huaweiPushSwitch" to 0, "forceBindPhone" to 0, "msgTopWarning" to "请勿相信站外交易，谨防诈骗",
            "honor" to obj("pay" to 0, "login" to 0), "showBeauty" to 1, "chatFeeModel" to st().chatFeeModel,
            "videoFeeModel" to 2, "audioFeeModel" to 2)
    }
    r.on("/rechargeMix/payChannel") { obj("nativePay" to 1) }
    r.on("/app/version") { c ->
        val have = c.ex.requestHeaders.getFirst("version") ?: "0"
        val latest = st().latestVersion
        obj("version" to latest, "title" to "发现新版本", "info" to "修复了一些问题", "url" to "${srv.h5Url}download",
            "isUpdate" to (compareVersions(latest, have) > 0), "isForce" to false)
    }
    r.on("/server/check") { null }
    r.on("/app/online") { c -> c.user.appOnline = c.int("type") == 1; null }
    r.on("/user/switch") { c -> c.user.state = c.int("onlineState") ?: fail("缺少状态"); null }
    r.on("/app/gather/device") { c -> c.userOrNull?.devices?.add(obj("type" to c.int("type"), "model" to c.str("model"))); obj("received" to true) }
    r.on("/app/log") { c -> st().userLogs += obj("uid" to c.userOrNull?.uid, "log" to c.rawBody); null }
}

fun compareVersions(a: String, b: String): Int {
    val x = a.split('.').map { it.toIntOrNull() ?: 0 }
    val y = b.split('.').map { it.toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(x.size, y.size)) {
        val d = x.getOrElse(i) { 0 } - y.getOrElse(i) { 0 }
        if (d != 0) return d
    }
    return 0
}

/** An IM message carrying a common word (text, image or voice), or the fallback text. */
fun wordMessage(word: CommonWord?, fallback: String): com.google.gson.JsonObject {
    val m = com.google.gson.JsonObject()
    when {
        word?.text != null -> { m.addProperty("elemType", 1); m.addProperty("text", word.text) }
        word?.image != null -> {
            m.addProperty("elemType", 3)
            m.add("images", com.google.gson.JsonArray().apply {
                (0..2).forEach { t -> add(com.google.gson.JsonObject().apply { addProperty("type", t); addProperty("url", word.image); addProperty("uuid", word.id.toString()) }) }
            })
        }
        word?.audio != null -> {
            m.addProperty("elemType", 2)
            m.addProperty("customData", Router.gson.toJson(obj("audio" to word.audio, "duration" to word.duration)))
            m.addProperty("customDescription", "[语音]")
        }
        else -> { m.addProperty("elemType", 1); m.addProperty("text", fallback) }
    }
    return m
}
