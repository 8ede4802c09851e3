// Server stand-in: the "mine" area and settings: my page, sign-in, black and hide lists, reports,
// teenager mode, real-name and real-person verification, charm and nobility levels.
package server

fun registerMineHandlers(r: Router, srv: BanaiServer) {
    fun st() = srv.state

    fun signRecord(u: User): LinkedHashMap<String, Any?> {
        val today = Calendar.today()
        val streak = streak(u)
        return obj("todaySignIn" to if (u.signInDays.contains(today)) 1 else 0, "activityDesc" to "连续签到7天领更多钻石",
            "signDays" to streak.toString(),
            "signInList" to (1..7).map { d -> obj("day" to d, "reward" to signReward(d), "isSign" to (d <= streak % 7 || (streak > 0 && streak % 7 == 0))) })
    }

    r.on("/v2/checkin/info") { c -> signRecord(c.user) }
    r.on("/v2/checkin/exec") { c ->
        val u = c.user
        val today = Calendar.today()
        if (u.signInDays.contains(today)) fail("今天已经签到过了")
        u.signInDays += today
        val day = (streak(u) - 1) % 7 + 1
        val reward = signReward(day)
        u.diamond += reward
        u.logs += AssetLog(st().id(), "签到第${day}天", reward, 0, System.currentTimeMillis())
        obj("day" to day, "reward" to reward, "title" to "签到成功", "desc" to "获得${reward}钻石")
    }
    r.on("/v2/getMyInfo") { c ->
        val u = c.user
        val s = st()
        val fans = s.users.values.count { it.follows.contains(u.uid) && !it.cancelled }
        obj("hasNewReport" to if (s.reports.any { (it.targetUid == u.uid && !it.seenByTarget) || (it.uid == u.uid && it.state != 0 && !it.seenByReporter) }) 1 else 0,
            "inviteShow" to 1, "inviteText" to "邀请好友得奖励", "needFillInviteCode" to if (u.inviteCode == null) 1 else 0,
            // the mine tab's scale: 0 not started, 1 under review, 2 done (verification here passes at once)
            "avatarStatus" to if (u.avatarStatus == 1) 2 else 0, "realStatus" to if (u.idCardState == 1) 2 else 0, "isShowUserInfoReward" to if (u.sign.isBlank() || u.height == null) 1 else 0,
            "hasRechargeFirst" to u.hasRecharged, "feedNum" to s.feeds.count { it.uid == u.uid && !it.deleted }.toString(),
            "followNum" to u.follows.size.toString(), "fansNum" to fans.toString(), "taskText" to "去完成任务", "taskTypeName" to "任务中心",
            "womanLevel" to if (u.sex == 2) Catalog.charmLevels[Catalog.levelOf(Catalog.charmLevels, u.charm)].second else null,
            "todaySignInRecord" to signRecord(u), "banner" to (Catalog.banners[1] ?: emptyList()),
            "vip" to obj("button" to if (u.isVip) "续费" else "开通", "explain" to if (u.isVip) "会员有效期至${Calendar.format(u.vipUntil)}" else "开通会员享特权"),
            "unread" to obj("visitor" to u.visitors.values.count { it > u.visitorsSeen }))
    }

    fun blackBean(u: User?, uid: String, time: Long) = obj("uid" to uid, "nickname" to u?.nickname, "avatar" to u?.avatar, "time" to Calendar.format(time))
    r.on("/user/blacklist") { c -> c.user.blacklist.entries.reversed().map { blackBean(st().users[it.key], it.key, it.value) } }
    r.on("/user/blacklistAdd") { c ->
        val u = c.user
        val t = st().user(c.str("uid", "userId", "targetUid"))
        if (t === u) fail("不能拉黑自己")
        u.blacklist[t.uid] = System.currentTimeMillis()
        u.follows -= t.uid
        null
    }
    r.on("/user/blacklistRemove") { c ->
        if (c.user.blacklist.remove(c.str("uid", "userId", "targetUid")) == null) fail("对方不在黑名单中")
        null
    }
    r.on("/user/hidelist") { c -> c.user.hideList.entries.reversed().map { blackBean(st().users[it.key], it.key, it.value) } }
    r.on("/user/hidelistAdd") { c ->
        val u = c.user
        val t = st().user(c.str("userId", "uid"))
        if (t === u) fail("不能添加自己")
        u.hideList[t.uid] = System.currentTimeMillis()
        null
    }
    r.on("/user/hidelistRemove") { c -> c.user.hideList.remove(c.str("userId", "uid")); null }

    // ---- message and privacy settings: each switch 1 on, 0 off; hiding oneself is for members ----
    r.on("/userMessageSetting/info") { c -> LinkedHashMap<String, Any?>(c.user.privacy) }
    r.on("/userMessageSetting/edit") { c ->
        val u = c.user
        val changes = u.privacy.keys.mapNotNull { k -> c.int(k)?.let { k to it } }
        if (!u.isVip && changes.any { (k, v) -> k.startsWith("isHide") && v == 1 }) fail("开通会员后才能使用该设置", Codes.VIP_SETTING)
        changes.forEach { (k, v) -> u.privacy[k] = v }
        null
    }

    // ---- feedback: text and up to 4 image urls ----
    r.on("/app/feedback") { c ->
        val u = c.user
        val content = c.str("content")?.takeIf { it.isNotBlank() } ?: fail("请输入反馈内容")
        val imgs = c.strings("imgs")
        if (imgs.size > 4) fail("最多上传4张图片")
        st().feedbacks += obj("uid" to u.uid, "content" to content, "imgs" to imgs, "time" to System.currentTimeMillis())
        null
    }

    // ---- reports ----
    fun reportBean(s: State, rp: Report, localType: Int) = obj("id" to rp.id, "state" to rp.state, "targetUid" to rp.targetUid,
        "targetNickname" to s.users[rp.targetUid]?.nickname.orEmpty(), "reason" to rp.reason, "content" to rp.content,
        "pic" to rp.pics.map { obj("small" to it, "big" to it) }, "time" to Calendar.format(rp.time), "chatlog" to rp.chatLog,
        "hasSupply" to 0, "tip" to when (rp.state) { 0 -> "平台正在处理"; 5 -> "已撤销"; else -> "已处理" }, "localType" to localType)
    r.on("/app/report") { c ->
        val u = c.user
        val t = st().user(c.str("targetUid", "uid", "userId"))
        val reason = c.str("reason")?.takeIf { it.isNotBlank() } ?: fail("请选择举报原因")
        val pics = listOf("imgs", "pic", "pics", "images", "imageList").flatMap { c.strings(it) }
        st().reports += Report(st().nextId++.toLong(), u.uid, t.uid, reason, c.str("content").orEmpty(), pics,
            c.str("chatLog", "chatlog").orEmpty(), c.str("roomId"), System.currentTimeMillis())
        null
    }
    r.on("/app/mereport") { c ->
        val u = c.user
        val list = st().reports.filter { it.uid == u.uid }.reversed()
        list.forEach { it.seenByReporter = true }
        list.filter { (c.long("lastId") ?: 0) <= 0 || it.id < c.long("lastId")!! }.take(20).map { reportBean(st(), it, 1) }
    }
    r.on("/app/reportme") { c ->
        val u = c.user
        val list = st().reports.filter { it.targetUid == u.uid && it.state != 5 }.reversed()
        list.forEach { it.seenByTarget = true }
        list.filter { (c.long("lastId") ?: 0) <= 0 || it.id < c.long("lastId")!! }.take(20).map { reportBean(st(), it, 2) }
    }
    r.on("/app/reportinfo") { c ->
        val u = c.user
        val rp = st().reports.firstOrNull { it.id == c.long("id") && (it.uid == u.uid || it.targetUid == u.uid) } ?: fail("举报不存在")
        reportBean(st(), rp, if (rp.uid == u.uid) 1 else 2)
    }
    r.on("/app/cancelReport") { c ->
        val u = c.user
        val rp = st().reports.firstOrNull { it.id == c.long("id") && it.uid == u.uid } ?: fail("举报不存在")
        if (rp.state != 0) fail("该举报已处理，无法撤销")
        rp.state = 5
        null
    }
    r.on("/app/reportredspot") { c ->
        val u = c.user
        obj("newMeReport" to st().reports.count { it.uid == u.uid && it.state != 0 && !it.seenByReporter },
            "newReportMe" to st().reports.count { it.targetUid == u.uid && it.state != 5 && !it.seenByTarget })
    }

    // ---- teenager mode ----
    r.on("/user/openTeenMode") { c ->
        val u = c.user
        val pw = c.str("password")?.takeIf { it.length >= 4 } ?: fail("请输入4位密码")
        u.teenState = 1
        u.teenPassword = pw
        null
    }
    r.on("/user/closeTeenMode") { c ->
        val u = c.user
        if (u.teenState != 1) fail("未开启青少年模式")
        if (c.str("password") != u.teenPassword) fail("密码错误")
        u.teenState = 0
        u.teenPassword = null
        null
    }

    // ---- verification: the face SDK's result is taken as given; the order number ties it to the request ----
    fun verifyInfo(s: State, orderNo: String) = obj("faceId" to s.hex(16), "agreementNo" to orderNo, "openApiAppId" to "IDA00000",
        "openApiAppVersion" to "1.0.0", "openApiNonce" to s.hex(32), "openApiUserId" to s.verifications[orderNo]!![0],
        "openApiSign" to s.hex(40), "keyLicence" to "licence")
    r.on("/auth/realNameVerify") { c ->
        val u = c.user
        // Refusals of what was typed are shown on the form (VIEW_ERROR).
        val name = c.str("name")?.takeIf { it.isNotBlank() } ?: fail("请输入姓名", Codes.VIEW_ERROR)
        val id = c.str("idNumber")?.takeIf { it.length == 18 } ?: fail("身份证号格式不正确", Codes.VIEW_ERROR)
        if (u.idCardState == 1) fail("已完成实名认证")
        if (st().users.values.any { it !== u && it.idCardNumber == id && it.idCardState == 1 }) fail("该身份证已认证其他账号", Codes.VIEW_ERROR)
        val orderNo = "rn" + st().hex(16)
        st().verifications[orderNo] = listOf(u.uid, "realName", name, id)
        verifyInfo(st(), orderNo)
    }
    r.on("/auth/faceVerify") { c ->
        val u = c.user
        if (u.avatar.isBlank()) fail("请先上传头像")
        val orderNo = "fv" + st().hex(16)
        st().verifications[orderNo] = listOf(u.uid, "face")
        verifyInfo(st(), orderNo)
    }
    for ((path, kind) in listOf("/auth/realNameResult" to "realName", "/auth/faceResult" to "face")) {
        r.on(path) { c ->
            val u = c.user
            val v = st().verifications[c.str("orderNo").orEmpty()]
            if (v == null || v[0] != u.uid || v[1] != kind) fail("认证未通过，请重试")
            st().verifications.remove(c.str("orderNo"))
            if (kind == "face") u.avatarStatus = 1
            else { u.idCardState = 1; u.idCardName = v[2]; u.idCardNumber = v[3] }
            obj("result" to 1)
        }
    }

    // ---- levels ----
    r.on("/goddess/info") { c ->
        val u = c.user
        val lv = Catalog.levelOf(Catalog.charmLevels, u.charm)
        val next = Catalog.charmLevels.getOrNull(lv + 1)?.first
        obj("avatar" to u.avatar, "currentLevel" to Catalog.charmLevels[lv].second, "currentCharm" to u.charm,
            "diffCharm" to ((next ?: u.charm) - u.charm), "percent" to if (next == null) 1.0 else u.charm.toDouble() / next,
            "charmExplain" to "收到礼物和通话收益会增加魅力值",
            "increaseLevelDesc" to listOf(obj("img" to "", "title" to "收礼", "content" to "收到礼物增加魅力值")),
            "allLevelInfo" to Catalog.charmLevels.map { (v, name) -> obj("level" to name, "val" to v.toString(), "icon" to "charm_$name.png") })
    }
    r.on("/goddess/priceRole") { c ->
        c.user
        Catalog.charmLevels.mapIndexed { i, _ -> obj("level" to i, "msgPrice" to "${Catalog.MSG_PRICE}", "audioPrice" to "${Catalog.CALL_PRICE_AUDIO + i * 10}",
            "videoPrice" to "${Catalog.CALL_PRICE_VIDEO + i * 20}") }
    }
    r.on("/goddess/charmList") { c ->
        val u = c.user
        page(u.charmLogs.reversed(), c.int("lastId")) { obj("title" to it.title, "date" to Calendar.format(it.time), "num" to it.amount / 100.0) }
    }
    r.on("/user/getNobilityInfo") { c ->
        val u = c.user
        val lv = Catalog.levelOf(Catalog.nobilityLevels, u.contributed)
        val next = Catalog.nobilityLevels.getOrNull(lv + 1)
        obj("isSelf" to 1, "nickname" to u.nickname, "avatar" to u.avatar, "currentLevel" to Catalog.nobilityLevels[lv].second,
            "currentNum" to u.contributed, "diffNum" to ((next?.first ?: u.contributed) - u.contributed),
            "percent" to if (next == null) "1" else "${u.contributed.toDouble() / next.first}", "contributeNum" to u.contributed,
            "nextNobilityName" to next?.second.orEmpty(), "nextNobilityNum" to (next?.first ?: 0L), "nobilityExplain" to "消费钻石提升爵位",
            "nobilityLevel" to Catalog.nobilityLevels.map { (v, name) -> obj("min" to v.toString(), "icon" to "nobility_$name.png") })
    }
}

/** Days signed in a row, up to today or yesterday. */
private fun streak(u: User): Int {
    val days = u.signInDays.toSet()
    val cal = java.util.Calendar.getInstance()
    val fmt = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US)
    if (fmt.format(cal.time) !in days) cal.add(java.util.Calendar.DAY_OF_YEAR, -1)
    var n = 0
    while (fmt.format(cal.time) in days) { n++; cal.add(java.util.Calendar.DAY_OF_YEAR, -1) }
    return n
}

private fun signReward(day: Int): Long = if (day == 7) 30 else 5L + day
