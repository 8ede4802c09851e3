// Server stand-in: sign-in (SMS codes, phone and password login), the user's own profile and its
// edits, the IM sign, invite codes, logout and account cancellation.
package server

/** UserBaseInfoResponse */
fun baseInfo(u: User) = obj(
    "uid" to u.uid, "ttno" to u.ttno, "nickname" to u.nickname, "avatar" to u.avatar, "sex" to u.sex,
    "phone" to u.phone, "height" to u.height, "assets" to u.assets, "purpose" to u.purpose,
    "nowProvinceId" to u.nowProvinceId, "nowCityId" to u.nowCityId, "homeProvinceId" to u.homeProvinceId,
    "homeCityId" to u.homeCityId, "state" to u.state, "teenState" to u.teenState, "vip" to u.isVip,
    "avatarStatus" to u.avatarStatus, "idCardState" to u.idCardState, "idCardName" to u.idCardName,
    "idCardNumber" to u.idCardNumber?.let { it.take(3) + "*".repeat((it.length - 7).coerceAtLeast(0)) + it.takeLast(4) },
    "isFigureAuditStatus" to false, "isFirstTopup" to !u.hasRecharged, "birthday" to u.birthday,
)

/** MyDetailBean */
fun myDetail(u: User) = obj(
    "nickname" to u.nickname, "avatar" to u.avatar, "sign" to u.sign, "audio" to u.audio, "audioLength" to u.audioLength,
    "bgVideo" to u.bgVideo, "bgVideoImage" to u.bgVideoImage, "bodyPartSatisfied" to u.bodyPartSatisfied,
    "bodyPartExpected" to u.bodyPartExpected, "canEditBgVideo" to (u.avatarStatus == 1),
    "avatarStatus" to u.avatarStatus, "avatarState" to 1, "audioState" to 1, "signState" to 1, "bgVideoState" to 1,
    "height" to u.height, "weight" to u.weight, "purpose" to u.purpose, "assets" to u.assets, "income" to u.income,
    "career" to u.career, "birthday" to u.birthday, "sex" to u.sex, "phone" to u.phone,
    "nowProvinceId" to u.nowProvinceId, "nowCityId" to u.nowCityId, "homeProvinceId" to u.homeProvinceId, "homeCityId" to u.homeCityId,
)

/** Another user as a list item sees them (home list, follow lists, recommendations). */
fun card(s: State, viewer: User?, u: User) = obj(
    "uid" to u.uid, "userId" to u.uid, "nickname" to (viewer?.remarks?.get(u.uid) ?: u.nickname), "avatar" to u.avatar,
    "age" to u.age, "sex" to u.sex, "sign" to u.sign, "isVip" to u.isVip, "isOnline" to u.appOnline, "state" to u.state,
    "isRealPortrait" to (u.avatarStatus == 1), "isRealName" to (u.idCardState == 1),
    "city" to (if (u.privacy["isHideLocation"] == 1) null else Catalog.cityName(u.nowCityId)),
    "isFollowed" to (if (viewer?.follows?.contains(u.uid) == true) 1 else 0),
)

fun registerUserHandlers(r: Router, s: BanaiServer) {
    fun st() = s.state

    // Upload credentials for the object store (/oss/, BanaiServer.handleOss), valid for an hour.
    r.on("/ali/token") { c ->
        val u = c.user
        val token = st().hex(32)
        st().ossTokens[token] = u.uid
        // The access key, secret and security token here are random hex, unlike Alibaba Cloud STS,
        // which issues credentials that OSS checks. The endpoint points back at this server's own
        // oss path, so uploads land in ossFiles. Alibaba OSS itself would reject these keys.
        obj("accessKeyId" to "STS." + st().hex(16), "accessKeySecret" to st().hex(30), "securityToken" to token,
            "expiration" to Calendar.format(System.currentTimeMillis() + 3_600_000), "bucket" to "banai",
            "endpoint" to s.apiUrl + "oss")
    }

    /** Makes, keeps and prints a 6-digit code for the phone. */
    fun sendCode(c: Call, phone: String?): Map<String, Any?> {
        if (phone.isNullOrBlank() || !phone.all { it.isDigit() } || phone.length != 11) fail("请输入正确的手机号")
        val code = st().digits(6)
        st().smsCodes[phone] = code
        println("[banai-server] SMS code for $phone: $code")
        val banned = st().users.values.firstOrNull { it.phone == phone }?.banned == true
        return obj("countDown" to 60, "isPunished" to if (banned) 1 else 0,
            "punishData" to if (banned) "账号已被封禁" else null)
    }

    /** A right code is used up; a wrong or missing one is refused. */
    fun checkCode(phone: String?, code: String?) {
        if (phone.isNullOrBlank()) fail("请输入手机号")
        if (code.isNullOrBlank() || st().smsCodes[phone] != code) fail("验证码错误")
        st().smsCodes.remove(phone)
    }

    fun loginAnswer(u: User): Map<String, Any?> {
        if (u.cancelled) fail("账号已注销")
        return obj("token" to st().login(u), "isPunished" to if (u.banned) 1 else 0, "uid" to u.uid)
    }

    r.on("/sms/sendfornologin") { c -> sendCode(c, c.str("phone", "phoneNumber")) }
    r.on("/sms/send") { c ->
        sendCode(c, c.str("phone", "phoneNumber")?.takeIf { it.isNotBlank() } ?: c.user.phone ?: fail("请先绑定手机号"))
    }

    r.on("/customer/phonelogin") { c ->
        val phone = c.str("phone", "phoneNumber")
        checkCode(phone, c.str("smsCode", "code"))
        val u = st().users.values.firstOrNull { it.phone == phone && !it.cancelled } ?: st().newUser(phone)
        loginAnswer(u)
    }
    r.on("/customer/login") { c ->
        val account = c.str("account") ?: fail("请输入账号")
        val u = st().users.values.firstOrNull { (it.phone == account || it.ttno == account) && !it.cancelled }
        if (u?.loginPassword == null || u.loginPassword != c.str("passWord", "password")) fail("账号或密码错误")
        loginAnswer(u)
    }
    // One-key (carrier) and third-party logins need the carrier gateway or the WeChat server, which
    // this machine has not: the tokens cannot be checked, so they are refused.
    r.on("/customer/onekeyLogin") { fail("一键登录不可用，请使用手机号登录") }
    r.on("/customer/thirdLogin") { fail("第三方登录不可用，请使用手机号登录") }

    r.on("/user/bindPhone") { c ->
        val u = c.user
        val phone = c.str("phone")
        checkCode(phone, c.str("smsCode"))
        if (st().users.values.any { it.phone == phone && it !== u && !it.cancelled }) fail("该手机号已绑定其他账号")
        u.phone = phone
        null
    }
    r.on("/user/smsVerify") { c ->
        val u = c.user
        checkCode(u.phone ?: fail("请先绑定手机号"), c.str("smsCode", "code"))
        null
    }

    // A new user's first profile: nickname and sex (fixed from then on), birthday, avatar.
    r.on("/user/editForNewUser") { c ->
        val u = c.user
        val nickname = c.str("nickname")?.trim()
        if (nickname.isNullOrBlank()) fail("请输入昵称")
        val sex = c.int("sex")
        if (sex != 1 && sex != 2) fail("请选择性别")
        u.nickname = nickname
        if (u.sex == 0) u.sex = sex
        c.str("birthday")?.takeIf { it.isNotBlank() }?.let { u.birthday = it }
        c.str("avatar")?.takeIf { it.isNotBlank() }?.let { u.avatar = it; u.avatarStatus = 0 }
        baseInfo(u)
    }
    r.on("/user/getRandomNickname") {
        obj("nickname" to nicknameFirst.random() + nicknameSecond.random())
    }

    r.on("/user/baseinfo") { c -> baseInfo(c.user) }
    r.on("/user/info") { c -> myDetail(c.user) }
    r.on("/user/edit") { c ->
        val u = c.user
        c.str("nickname")?.let { if (it.isBlank()) fail("昵称不能为空"); u.nickname = it }
        c.str("avatar")?.let { u.avatar = it; u.avatarStatus = 0 }
        c.str("sign")?.let { u.sign = it }
        c.str("audio")?.let { u.audio = it.ifBlank { null }; u.audioLength = c.int("audioLength") ?: 0 }
        c.str("bgVideo")?.let { u.bgVideo = it.ifBlank { null } }
        c.str("bgVideoImage")?.let { u.bgVideoImage = it }
        c.str("height")?.let { u.height = it }
        c.str("weight")?.let { u.weight = it }
        c.str("purpose")?.let { u.purpose = it }
        c.str("assets")?.let { u.assets = it }
        c.int("income")?.let { u.income = it }
        c.str("career")?.let { u.career = it }
        c.str("birthday")?.let { u.birthday = it }
        c.int("sex")?.let { if (u.sex == 0) u.sex = it }
        c.int("nowProvinceId")?.let { u.nowProvinceId = it }
        c.int("nowCityId")?.let { u.nowCityId = it }
        c.int("homeProvinceId")?.let { u.homeProvinceId = it }
        c.int("homeCityId")?.let { u.homeCityId = it }
        if (c.json("bodyPartSatisfied") != null) u.bodyPartSatisfied = c.strings("bodyPartSatisfied")
        if (c.json("bodyPartExpected") != null) u.bodyPartExpected = c.strings("bodyPartExpected")
        myDetail(u)
    }
    r.on("/user/setAavatar") { c ->
        val u = c.user
        u.avatar = c.str("avatar")?.takeIf { it.isNotBlank() } ?: fail("请上传头像")
        u.avatarStatus = 0
        null
    }
    r.on("/user/infoCheck") { c ->
        val info = c.str("info", "content")
        val type = c.int("type") ?: 0
        if (info.isNullOrBlank()) obj("state" to 2, "type" to type, "tip" to "内容不能为空")
        else obj("state" to 1, "type" to type, "info" to info)
    }
    r.on("/user/info/listBodyPart") { Catalog.bodyParts }
    r.on("/user/region") { Catalog.regions }
    r.on("/user/generalSettingOption") {
        obj("heightOption" to Catalog.heightOptions, "weightOption" to Catalog.weightOptions,
            "datingPurposeOption" to Catalog.purposeOptions, "assetsOptionSelect" to Catalog.assetsOptions,
            "incomeOption" to Catalog.incomeOptions, "feedbackContactUs" to "客服：在线客服")
    }

    r.on("/tecent/usersig") { c ->
        val u = c.user
        // The IM sign is 48 random hex characters, kept per user. Tencent Cloud IM instead expects
        // a UserSig signed with the app's secret key and checks it at login, so it would refuse
        // this value.
        if (u.imSig == null) u.imSig = st().hex(48)
        obj("sign" to u.imSig)
    }
    r.on("/user/saveInviteCode") { c ->
        val u = c.user
        val code = c.str("inviteCode")?.trim() ?: fail("请输入邀请码")
        if (u.inviteCode != null) fail("已填写过邀请码")
        val inviter = st().users.values.firstOrNull { it.ttno == code } ?: fail("邀请码不存在")
        if (inviter === u) fail("不能填写自己的邀请码")
        u.inviteCode = code
        null
    }
    r.on("/user/setLoginPassword") { c ->
        c.user.loginPassword = c.str("password", "passWord")?.takeIf { it.isNotBlank() } ?: fail("请输入密码")
        null
    }
    r.on("/user/logout") { c -> c.userOrNull?.let { st().logout(it); it.appOnline = false }; null }
    r.on("/user/accountCancelNotice") { c ->
        val u = c.user
        obj("text" to "注销后账号的资料、余额和记录将被清除且无法恢复。", "verifyPhone" to if (u.phone != null) 1 else 0)
    }
    r.on("/user/accountCancel") { c ->
        val u = c.user
        u.cancelled = true
        st().logout(u)
        obj("text" to "账号已注销", "verifyPhone" to 0)
    }
}

private val nicknameFirst = listOf("晚风", "星河", "南风", "初夏", "云朵", "橘子", "月光", "清晨")
private val nicknameSecond = listOf("少年", "小鹿", "旅人", "汽水", "知更", "信使", "猫咪", "听雨")
