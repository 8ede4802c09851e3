// Server stand-in: the chat area: chat info, common words, intimacy and close friends, paper tapes
// (small notes), and the audio/video call rooms with their states, charges and records.
package server

fun registerChatHandlers(r: Router, srv: BanaiServer) {
    fun st() = srv.state

    r.on("/chat/info") { c ->
        val u = c.user
        val t = st().user(c.str("targetUid"))
        val allowed = !st().blocked(u, t)
        val degree = st().intimacy[st().pairKey(u.uid, t.uid)] ?: 0.0
        obj("nickname" to (u.remarks[t.uid] ?: t.nickname), "avatar" to t.avatar, "isAllowChat" to if (allowed) 1 else 0,
            "isEnableVoiceCall" to if (allowed) 1 else 0, "isEnableVideoCall" to if (allowed) 1 else 0,
            "videoCardDesc" to if (u.videoCards.isNotEmpty()) "你有${u.videoCards.size}张视频卡" else null,
            "hasSendChatDailyExpression" to if (u.commonWordDays[t.uid] == Calendar.today()) 1 else 0, "degreeIcon" to "intimacy_${Catalog.levelOf(Catalog.intimacyLevels, degree)}.png")
    }
    r.on("/intimacy/cpInfo") { c ->
        val u = c.user
        val t = st().user(c.str("targetId"))
        val degree = st().intimacy[st().pairKey(u.uid, t.uid)] ?: 0.0
        val level = Catalog.levelOf(Catalog.intimacyLevels, degree)
        val next = Catalog.intimacyLevels.getOrNull(level + 1)?.first
        obj("nowLevel" to Catalog.intimacyLevels[level].second, "degree" to degree, "diffDegree" to ((next ?: degree) - degree),
            "allLevel" to Catalog.intimacyLevels.mapIndexed { i, (v, name) ->
                obj("unlock" to when { i == level -> 3; i < level -> 1; else -> 0 }, "level" to name, "title" to name, "subTitle" to "亲密度$v")
            })
    }

    r.on("/commonWords") { c ->
        obj("commonWords" to c.user.commonWords.map {
            obj("id" to it.id, "text" to it.text, "image" to it.image, "audio" to it.audio, "duration" to it.duration, "state" to it.state)
        })
    }
    r.on("/commonWords/create") { c ->
        val u = c.user
        val text = c.str("text")?.takeIf { it.isNotBlank() }
        val image = c.str("image")?.takeIf { it.isNotBlank() }
        val audio = c.str("audio")?.takeIf { it.isNotBlank() }
        if (text == null && image == null && audio == null) fail("常用语不能为空")
        val id = c.int("id")?.takeIf { it > 0 }
        if (id != null) {
            val w = u.commonWords.firstOrNull { it.id == id } ?: fail("常用语不存在", Codes.SEND_COMMON_WORDS)
            w.text = text; w.image = image; w.audio = audio; w.duration = c.int("duration"); w.size = c.int("size")
        } else {
            if (u.commonWords.size >= 10) fail("常用语最多10条")
            u.commonWords += CommonWord(st().id(), text, image, audio, c.int("duration"), c.int("size"))
        }
        null
    }
    r.on("/commonWords/delete") { c ->
        val u = c.user
        if (!u.commonWords.removeIf { it.id == c.int("id") }) fail("常用语不存在")
        null
    }
    r.on("/commonWords/send") { c ->
        val u = c.user
        val to = st().user(c.str("toUserId"))
        val w = u.commonWords.firstOrNull { it.id == c.int("id") && (it.state == 2 || it.state == 3) }
            ?: fail("常用语已失效", Codes.SEND_COMMON_WORDS)
        if (st().blocked(u, to)) fail("对方暂不支持发送消息", Codes.INVALID_USER)
        srv.im.deliver(u.uid, to.uid, wordMessage(w, ""), echo = true)
        u.commonWordDays[to.uid] = Calendar.today()
        null
    }
    fun pinnedList(u: User) = u.pinned.map { id ->
        val p = st().users[id]
        obj("userId" to id, "showName" to (u.remarks[id] ?: p?.nickname), "faceUrl" to p?.avatar)
    }
    r.on("/chat/pinnedList") { c -> pinnedList(c.user) }
    r.on("/chat/setPinned") { c ->
        val u = c.user
        u.pinned.clear()
        c.json("userList")?.asJsonArray?.forEach { u.pinned += it.asJsonObject.get("userId").asString }
        pinnedList(u)
    }
    r.on("/chat/cancelPinned") { c -> c.user.pinned -= c.str("userId").orEmpty(); null }

    fun closeFriends(u: User): List<User> {
        val s = st()
        val list = s.users.values.filter { it !== u && !it.cancelled && it.uid !in u.closeFriendsRemoved &&
            (s.intimacy[s.pairKey(u.uid, it.uid)] ?: 0.0) >= Catalog.intimacyLevels[1].first }
            .sortedByDescending { s.intimacy[s.pairKey(u.uid, it.uid)] }
        return list.sortedByDescending { it.uid == u.closeFriendTop }
    }
    r.on("/user/closefriends") { c ->
        val u = c.user
        page(closeFriends(u), c.int("lastId")) { obj("uid" to it.uid, "nickname" to (u.remarks[it.uid] ?: it.nickname), "avatar" to it.avatar) }
    }
    r.on("/user/deleteCloseFriends") { c -> c.user.closeFriendsRemoved += st().user(c.str("targetUid")).uid; null }
    r.on("/user/setCloseFriendTop") { c ->
        val u = c.user
        val t = st().user(c.str("targetUid")).uid
        u.closeFriendTop = if (u.closeFriendTop == t) null else t
        null
    }
    r.on("/tecent/getMessageIncome") { c ->
        c.user
        obj("list" to c.strings("messageIncomeSumList").map { obj("customerMsgKey" to it, "incomeState" to 1) })
    }
    r.on("/gift/receiveFlower") { c ->
        val u = c.user
        val key = c.str("msgKey") ?: fail("缺少消息")
        if (!u.openedRedPackets.add(key.hashCode())) fail("已领取")
        st().earn(u, Catalog.flower.price * 10L, "收到鲜花")
        obj("amount" to yuan(u.amount))
    }

    // ---- paper tapes (small notes): free a few times a day, then paid ----
    fun tapeCounts(u: User): LinkedHashMap<String, Any?> {
        val used = u.paperTapeFreeUsed[Calendar.today()] ?: 0
        val left = (Catalog.FREE_PAPER_TAPES - used).coerceAtLeast(0)
        return obj("isSend" to (left > 0 || u.diamond >= Catalog.PAPER_TAPE_PRICE), "isFreeTimes" to (left > 0),
            "todaySurplusFreeTimes" to left, "paperTapePrice" to Catalog.PAPER_TAPE_PRICE,
            "subTitle" to if (left > 0) "今日还可免费回复${left}次" else "回复需${Catalog.PAPER_TAPE_PRICE}钻石")
    }
    r.on("/paperTape/getFreePaperTapeNum") { c -> tapeCounts(c.user) }
    r.on("/paperTape/getPaperTape") { c ->
        val u = c.user
        val id = c.int("paperTapeId")
        val tape = st().paperTapes.firstOrNull { it.id == id }
            ?: st().paperTapes.filter { it.uid != u.uid && st().users[it.uid]?.let { o -> st().visibleTo(u, o) } == true &&
                it.replies.none { r -> r.first == u.uid } }.randomOrNull()
        tapeCounts(u).apply { put("paperTapeInfo", tape?.let { obj("paperTapeId" to it.id, "audio" to it.audio, "content" to it.content, "uid" to it.uid) }) }
    }
    r.on("/paperTape/replyPaperTape") { c ->
        val u = c.user
        val tape = st().paperTapes.firstOrNull { it.id == c.int("paperTapeId") } ?: fail("纸条不存在")
        val author = st().user(tape.uid)
        val content = c.str("content")?.takeIf { it.isNotBlank() }
        val audio = c.str("audio")?.takeIf { it.isNotBlank() }
        if (content == null && audio == null) fail("回复内容不能为空")
        if (st().blocked(u, author)) fail("对方暂不支持发送消息", Codes.INVALID_USER)
        val today = Calendar.today()
        val used = u.paperTapeFreeUsed[today] ?: 0
        if (used < Catalog.FREE_PAPER_TAPES) u.paperTapeFreeUsed[today] = used + 1
        else st().spend(u, Catalog.PAPER_TAPE_PRICE.toLong(), "回复纸条")
        tape.replies += u.uid to (content ?: audio!!)
        srv.im.deliver(u.uid, author.uid, wordMessage(CommonWord(tape.id, content, null, audio, c.int("audioLength"), null), ""))
        null
    }

    r.on("/paperTape/createPaperTape") { c ->
        val u = c.user
        val content = c.str("content")?.trim().orEmpty()
        val audio = c.str("audio")?.takeIf { it.isNotBlank() }
        if (content.length > 50) fail("纸条最多50字")
        if (audio == null && content.length < 5) fail("请至少输入5个字")
        st().paperTapes += PaperTape(st().id(), u.uid, content, audio, System.currentTimeMillis())
        null
    }
    r.on("/paperTape/list") { c ->
        val u = c.user
        page(st().paperTapes.filter { it.uid == u.uid }.sortedByDescending { it.id }, c.int("lastId")) {
            obj("paperTapeId" to it.id, "content" to it.content, "audio" to it.audio, "replyNum" to it.replies.size)
        }
    }

    // ---- calls: a room per call; the callee finds it with checkHasCall ----
    fun room(c: Call): CallRoom = st().rooms[c.str("roomId") ?: fail("缺少房间")] ?: fail("通话不存在")

    // The call record in both chats: a custom message (type 6) from the caller; subtype 2 with the
    // duration after a talk, 3 refused, 4 cancelled, 5 no answer; operatorId is who ended it.
    fun record(room: CallRoom, subtype: Int, operator: String) {
        val data = obj("type" to 6, "subtype" to subtype, "callType" to if (room.video) 2 else 1, "operatorId" to operator,
            "hangupType" to 0, "duration" to if (room.answeredAt > 0) (room.endedAt - room.answeredAt) / 1000 else 0)
        val m = com.google.gson.JsonObject()
        m.addProperty("elemType", 2)
        m.addProperty("customData", Router.gson.toJson(data))
        m.addProperty("customDescription", if (room.video) "[视频通话]" else "[语音通话]")
        runCatching { srv.im.deliver(room.caller, room.callee, m, echo = true) }
    }

    fun end(room: CallRoom, reason: String, operator: String) {
        if (room.state == "ended") return
        val s = st()
        room.state = "ended"
        room.endReason = reason
        room.endedAt = System.currentTimeMillis()
        record(room, when {
            room.answeredAt > 0 -> 2
            reason == "refused" -> 3
            reason == "timeout" -> 5
            else -> 4
        }, operator)
        if (room.answeredAt > 0) {
            val minutes = ((room.endedAt - room.answeredAt + 59_999) / 60_000).coerceAtLeast(1)
            val caller = s.user(room.caller)
            val callee = s.user(room.callee)
            val price = (if (room.video) Catalog.CALL_PRICE_VIDEO else Catalog.CALL_PRICE_AUDIO).toLong()
            val cost = (minutes * price).coerceAtMost(caller.diamond)
            if (cost > 0) {
                s.spend(caller, cost, "${if (room.video) "视频" else "语音"}通话${minutes}分钟")
                s.earn(callee, cost * 5, "通话收益")
                s.addIntimacy(room.caller, room.callee, cost.toDouble())
            }
            listOf(room.caller, room.callee).forEach { srv.socket.emit(it, 1017, obj("type" to 2)); srv.socket.emit(it, 1019, null) }
        }
    }

    fun checkCall(u: User, callee: User, video: Boolean) {
        val s = st()
        if (callee === u) fail("不能呼叫自己")
        if (s.blocked(u, callee)) fail("对方暂时无法接听", Codes.INVALID_USER)
        if (s.rooms.values.any { it.state != "ended" && (callee.uid == it.caller || callee.uid == it.callee) }) fail("对方正在通话中")
        val price = (if (video) Catalog.CALL_PRICE_VIDEO else Catalog.CALL_PRICE_AUDIO).toLong()
        if (u.videoCards.isEmpty() && u.diamond < price) fail("钻石不足，请充值", Codes.CASH_NOT_ENOUGH)
    }
    fun invitesLeft(u: User) = st().callInviteLimit - st().callInvites.count { it[0] == u.uid && it[3] == Calendar.today() }
    // status 1: a VIP who may invite to a call today
    r.on("/vip/vipInviteCallDetail") { c ->
        val u = c.user
        obj("status" to if (u.isVip) 1 else 0, "lessInviteCall" to maxOf(0, invitesLeft(u)))
    }
    r.on("/chat/inviteCall") { c ->
        val u = c.user
        val t = st().user(c.str("targetUid"))
        if (!u.isVip) fail("邀请通话功能仅VIP可使用")
        if (invitesLeft(u) <= 0) fail("今日邀请次数已用完")
        if (st().blocked(u, t)) fail("对方暂时无法接听", Codes.INVALID_USER)
        st().callInvites += listOf(u.uid, t.uid, c.int("type") ?: 2, Calendar.today())
        null
    }
    r.on("/entertainment/info") { c ->
        val u = c.user
        st().user(c.str("targetUserId"))
        obj("info" to obj("price" to "${Catalog.CALL_PRICE_VIDEO}钻石/分钟",
            "videoCardDesc" to if (u.videoCards.isNotEmpty()) "你有${u.videoCards.size}张视频卡" else null))
    }
    // type: 1 voice, 2 video (the app's call types)
    r.on("/chat/checkBeforeCall") { c -> checkCall(c.user, st().user(c.str("targetUid")), c.int("type") == 2); null }

    r.on("/zego/createRoom") { c ->
        val u = c.user
        val s = st()
        val scene = c.str("sceneType").orEmpty().lowercase()
        val video = !(scene == "2" || "audio" in scene || "voice" in scene)
        val room = if (c.str("calledUserId") != null) {
            val callee = s.user(c.str("calledUserId"))
            checkCall(u, callee, video)
            CallRoom("r" + s.hex(12), u.uid, callee.uid, video, System.currentTimeMillis()).also {
                it.fastMatchLogId = c.int("fastMatchLogId")?.takeIf { id -> id > 0 }
                s.rooms[it.roomId] = it
            }
        } else {
            val r0 = s.rooms[c.str("sourceId") ?: fail("缺少房间")] ?: fail("通话不存在")
            if (r0.callee != u.uid) fail("不是这通电话的接听方")
            if (r0.state == "ended") fail("通话已结束")
            r0
        }
        obj("roomId" to room.roomId, "streamId" to "${room.roomId}_${u.uid}", "token" to s.hex(32),
            "type" to if (room.video) 1 else 2, "price" to if (room.video) Catalog.CALL_PRICE_VIDEO else Catalog.CALL_PRICE_AUDIO,
            "callerId" to room.caller, "calledId" to room.callee)
    }
    r.on("/zego/checkHasCall") { c ->
        val u = c.user
        val room = st().rooms.values.lastOrNull { it.callee == u.uid && it.state == "calling" }
        val caller = room?.let { st().users[it.caller] }
        obj("hasCall" to (room != null), "roomId" to room?.roomId, "userId" to caller?.uid, "nickname" to caller?.nickname,
            "avatar" to caller?.avatar, "type" to room?.let { if (it.video) 1 else 2 })
    }
    r.on("/zego/answerCheck") { c ->
        c.user
        val room = room(c)
        if (room.state == "ended") fail("通话已结束")
        obj("state" to room.state)
    }
    r.on("/zego/answerOrHangup") { c ->
        val u = c.user
        val room = room(c)
        if (u.uid != room.caller && u.uid != room.callee) fail("不在此通话中")
        if (c.int("type") == 1) {
            if (room.state != "calling") fail("通话已结束")
            if (u.uid != room.callee) fail("只有接听方可以接听")
            room.state = "talking"
            room.answeredAt = System.currentTimeMillis()
            if (st().user(room.caller).let { it.videoCards.isNotEmpty() && room.video }) st().user(room.caller).videoCards.removeAt(0)
            listOf(room.caller, room.callee).forEach { srv.socket.emit(it, 1017, obj("type" to 1)) }
        } else end(room, if (u.uid == room.caller) "caller hangup" else "callee hangup", u.uid)
        null
    }
    r.on("/zego/refuseCall") { c -> end(room(c), "refused", c.user.uid); null }
    r.on("/zego/callTimeout") { c -> end(room(c), "timeout", c.user.uid); null }
    r.on("/zego/report") { c ->
        val u = c.user
        st().videoReports += obj("uid" to u.uid, "roomId" to room(c).roomId, "streamId" to c.str("streamId"))
        null
    }
    r.on("/zego/calllog") { c ->
        val u = c.user
        val list = st().rooms.values.filter { it.caller == u.uid || it.callee == u.uid }.sortedByDescending { it.created }
        page(list, c.int("lastId")) { room ->
            val other = st().users[if (room.caller == u.uid) room.callee else room.caller]
            obj("type" to if (room.video) 2 else 1, "uid" to other?.uid, "nickname" to other?.nickname, "avatar" to other?.avatar,
                "isCaller" to (room.caller == u.uid), "time" to Calendar.format(room.created),
                "duration" to if (room.answeredAt > 0) (room.endedAt.takeIf { it > 0 } ?: System.currentTimeMillis()).minus(room.answeredAt) / 1000 else 0,
                "state" to room.state)
        }
    }
}
