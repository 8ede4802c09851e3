// Server stand-in: wallet and VIP: balance and records, recharge and VIP orders (always unpaid
// here: only BanaiServer.markOrderPaid, a test's own call, pays one), exchanges, withdrawals and
// bound accounts, gifts and the bag.
package server

fun registerWalletHandlers(r: Router, srv: BanaiServer) {
    fun st() = srv.state

    fun balance(u: User) = obj("amount" to yuan(u.amount), "diamond" to u.diamond.toString(),
        "todayIncome" to yuan(u.logs.filter { it.amount > 0 && Calendar.format(it.time).startsWith(Calendar.today()) }.sumOf { it.amount }))

    // The appid, partnerid, prepayid and noncestr are made up, and the sign is only the order
    // number reversed. WeChat Pay verifies the sign against the merchant key and would reject this
    // request. payState shows 1 only after BanaiServer.markOrderPaid sets paid.
    fun payInfo(o: Order) = obj("sn" to o.sn, "order" to o.sn, "appid" to "wx_standin", "partnerid" to "standin",
        "prepayid" to "prepay_${o.sn}", "noncestr" to o.sn.takeLast(16), "timestamp" to (System.currentTimeMillis() / 1000).toString(),
        "sign" to o.sn.reversed(), "wxpackage" to "Sign=WXPay", "payState" to if (o.paid) 1 else 0, "useLLP" to 0,
        "payChannel" to o.platform, "payUrl" to "${srv.h5Url}#/pay?sn=${o.sn}", "productType" to if (o.kind == "vip") 2 else 1,
        "productId" to o.productId.toString(), "price" to o.price, "productName" to o.name, "productDesc" to o.name,
        "developerPayload" to o.uid, "needSandboxTest" to "0")

    fun newOrder(u: User, kind: String, productId: Int, fen: Long, diamond: Long, days: Int, platform: Int, name: String): Order {
        val o = Order("SN" + System.currentTimeMillis() + st().digits(4), u.uid, kind, productId, fen, diamond, days, platform, name)
        st().orders[o.sn] = o
        return o
    }

    r.on("/money/balance") { c -> balance(c.user) }
    r.on("/money/assetLogList") { c ->
        val u = c.user
        page(u.logs.reversed(), c.int("lastId")) {
            obj("id" to it.id, "title" to it.title, "diamond" to it.diamond, "amount" to yuan(it.amount), "time" to Calendar.format(it.time))
        }
    }
    r.on("/recharge/productlist") { c ->
        val u = c.user
        obj("list" to Catalog.rechargeProducts.map { obj("id" to it.id, "diamond" to it.diamond, "price" to yuan(it.fen), "title" to it.title) },
            "diamond" to u.diamond.toString(), "platforms" to Catalog.platforms.map { (t, n) -> obj("type" to t, "name" to n) })
    }
    r.on("/v2/recharge/order") { c ->
        val u = c.user
        val p = Catalog.rechargeProducts.firstOrNull { it.id == c.int("id") } ?: fail("商品不存在")
        val coupon = c.int("userCouponId")?.let { id -> u.coupons.firstOrNull { it.id == id && it.isValid } ?: fail("优惠券不可用") }
        val o = newOrder(u, "recharge", p.id, p.fen, p.diamond, 0, c.int("platform") ?: 1, p.title)
        if (coupon != null) {
            o.couponId = coupon.id
            o.bonus = p.diamond * coupon.bonusPercent / 100
        }
        payInfo(o)
    }
    r.on("/backpack/list") { c ->
        val now = System.currentTimeMillis()
        obj("list" to c.user.coupons.filter { it.isValid }.map {
            obj("id" to it.id, "name" to it.name, "desc" to "充值额外赠送${it.bonusPercent}%钻石", "leftTime" to (it.expireAt - now) / 1000)
        })
    }
    r.on("/backpack/checkValid") { c -> obj("isValid" to c.user.coupons.any { it.id == c.int("id") && it.isValid }) }
    r.on("/v2/vip/createOrder") { c ->
        val u = c.user
        val p = Catalog.vipPlans.firstOrNull { it.id == c.int("goodsId") } ?: fail("商品不存在")
        payInfo(newOrder(u, "vip", p.id, p.fen, 0, p.days, c.int("payMethod") ?: 1, "会员${p.days}天"))
    }
    r.on("/recharge/orderQuery") { c ->
        val u = c.user
        val o = st().orders[c.str("orderSn", "sn")] ?: fail("订单不存在")
        if (o.uid != u.uid) fail("订单不存在")
        payInfo(o)
    }
    r.on("/vip") { c ->
        val u = c.user
        obj("info" to obj("avatar" to u.avatar, "nickname" to u.nickname, "status" to if (u.isVip) 2 else if (u.vipUntil > 0) 1 else 0,
                "availableDate" to if (u.isVip) Calendar.format(u.vipUntil) else null, "amount" to yuan(u.amount), "diamond" to u.diamond.toString()),
            "price" to Catalog.vipPlans.mapIndexed { i, p ->
                obj("id" to p.id, "day" to p.days, "discountPrice" to yuan(p.fen), "diamond" to p.diamonds, "isSelected" to (i == 0),
                    "privilege" to listOf(obj("title" to "免费私信", "desc" to "私信不花钻石"), obj("title" to "尊贵标识", "desc" to "会员专属标识")))
            },
            "platforms" to (Catalog.platforms + listOf("diamondExchange" to "钻石兑换", "amountExchange" to "余额兑换"))
                .mapIndexed { i, (t, n) -> obj("type" to t, "name" to n, "discountPrice" to "", "choice" to (i == 0)) })
    }
    r.on("/vip/exchange") { c ->
        val u = c.user
        val p = Catalog.vipPlans.firstOrNull { it.id == c.int("goodsId") } ?: fail("商品不存在")
        // type 2 pays with diamonds (the pay dialog's diamond exchange), any other with the balance
        if (c.int("type") == 2) st().spend(u, p.diamonds, "钻石兑换会员${p.days}天")
        else {
            if (u.amount < p.fen) fail("余额不足", Codes.MONEY_NOT_ENOUGH)
            u.amount -= p.fen
            u.logs += AssetLog(st().id(), "余额兑换会员${p.days}天", 0, -p.fen, System.currentTimeMillis())
        }
        u.vipUntil = maxOf(u.vipUntil, System.currentTimeMillis()) + p.days * 86_400_000L
        srv.socket.emit(u.uid, 1019, null)
        null
    }
    fun exchangeList(u: User) = obj("amount" to yuan(u.amount), "diamond" to u.diamond.toString(),
        "products" to Catalog.exchangeItems.map { obj("id" to it.id, "amount" to yuan(it.fen), "diamond" to it.diamond, "canExchange" to if (u.amount >= it.fen) 1 else 0) })
    r.on("/money/productlist") { c -> exchangeList(c.user) }
    r.on("/money/exchangeV2") { c ->
        val u = c.user
        val p = Catalog.exchangeItems.firstOrNull { it.id == c.int("id") } ?: fail("商品不存在")
        if (u.amount < p.fen) fail("余额不足", Codes.MONEY_NOT_ENOUGH)
        u.amount -= p.fen
        u.diamond += p.diamond
        u.logs += AssetLog(st().id(), "兑换${p.diamond}钻石", p.diamond, -p.fen, System.currentTimeMillis())
        exchangeList(u)
    }
    r.on("/money/exchange") { c ->
        val u = c.user
        val p = Catalog.exchangeItems.firstOrNull { it.id == c.int("id") } ?: fail("商品不存在")
        if (u.amount < p.fen) fail("余额不足", Codes.MONEY_NOT_ENOUGH)
        u.amount -= p.fen
        u.diamond += p.diamond
        u.logs += AssetLog(st().id(), "兑换${p.diamond}钻石", p.diamond, -p.fen, System.currentTimeMillis())
        balance(u)
    }

    // ---- withdrawals ----
    fun accounts(u: User) = u.thirdAccounts.map { (type, acc) ->
        obj("id" to type, "name" to "支付宝", "type" to "alipay", "platformName" to "支付宝", "account" to acc,
            "realName" to u.idCardName.orEmpty(), "idNumber" to "", "contract_platform" to 0, "actionVal" to 0)
    }
    /** Alipay (its name is the bound account, empty while none) and one bank platform per bound card (an unbound one while none). */
    fun newPlatforms(u: User): List<Map<String, Any?>> {
        val alipay = u.thirdAccounts[5].orEmpty()
        val banks = u.bankCards.map {
            val card = it["account"].toString()
            obj("name" to "尾号${card.takeLast(4)}", "type" to "bankpay", "id" to it["id"], "platformName" to "银行卡", "account" to card,
                "realName" to it["realName"], "idNumber" to it["idNumber"])
        }.ifEmpty { listOf(obj("name" to "", "type" to "bankpay", "id" to 1, "platformName" to "银行卡", "account" to "", "realName" to "", "idNumber" to "")) }
        return listOf(obj("name" to alipay, "type" to "alipay", "id" to 0, "platformName" to "支付宝", "account" to alipay,
            "realName" to u.idCardName.orEmpty(), "idNumber" to "")) + banks
    }
    fun drawPage(u: User) = obj("amount" to yuan(u.amount), "bindAlipayTip" to "请先绑定支付宝", "bindBankCardTip" to "请先绑定银行卡",
        "bindWeixinTip" to "请先绑定微信", "faq" to "提现1-3个工作日到账", "idcardVerify" to u.idCardState, "mobileHasBind" to if (u.phone != null) 1 else 0,
        "platforms" to u.bankCards, "products" to Catalog.withdrawItems.map { obj("id" to it.id.toString(), "amount" to yuan(it.fen), "canWithdraw" to if (u.amount >= it.fen) 1 else 0) },
        "needAudit" to false, "dialogContent" to "", "bankCardMax" to 3, "bankCardIsMultiple" to 1,
        "newPlatforms" to newPlatforms(u),
        "alipayAccounts" to accounts(u), "useTax" to 0)
    r.on("/money/withdrawPage") { c -> drawPage(c.user) }
    r.on("/money/withdrawTaxCalc") { c ->
        val u = c.user
        val p = Catalog.withdrawItems.firstOrNull { it.id.toString() == c.str("id") } ?: fail("请选择提现金额")
        drawPage(u).apply { put("taxAccountList", listOf(obj("tax_id" to 1, "name" to "个人", "context" to "按劳务报酬计税",
            "rela_money" to yuan(p.fen - p.fen / 10), "is_select" to 1))) }
    }
    for (path in listOf("/money/withdrawApply", "/v2/money/withdrawApply")) {
        r.on(path) { c ->
            val u = c.user
            val p = Catalog.withdrawItems.firstOrNull { it.id.toString() == c.str("id") } ?: fail("请选择提现金额")
            if (u.idCardState != 1) fail("请先完成实名认证", 1993)
            val platform = c.str("platform").orEmpty()
            val hasAccount = if (platform.contains("bank")) u.bankCards.isNotEmpty() else u.thirdAccounts.isNotEmpty()
            if (!hasAccount) fail("请先绑定收款账号")
            if (u.amount < p.fen) fail("余额不足", Codes.MONEY_NOT_ENOUGH)
            u.amount -= p.fen
            u.logs += AssetLog(st().id(), "提现", 0, -p.fen, System.currentTimeMillis())
            drawPage(u)
        }
    }
    r.on("/user/getHideRealInfo") { c ->
        val u = c.user
        obj("name" to u.idCardName?.let { it.take(1) + "*".repeat(it.length - 1) }, "idNumber" to baseInfo(u)["idCardNumber"])
    }
    r.on("/user/verifyWithdrawBankcard") { c ->
        val u = c.user
        val card = c.str("cardNo")?.takeIf { it.length in 12..19 && it.all(Char::isDigit) } ?: fail("银行卡号不正确")
        val name = c.str("trueName")?.takeIf { it.isNotBlank() } ?: fail("请输入姓名")
        if (u.idCardState == 1 && name != u.idCardName) fail("持卡人与实名信息不一致")
        if (u.bankCards.size >= 3) fail("最多绑定3张银行卡")
        val id = st().id()
        u.bankCards += obj("id" to id, "name" to "银行卡", "type" to "bank", "platformName" to "银行卡", "account" to card,
            "realName" to name, "idNumber" to c.str("idNumber").orEmpty(), "mobile" to c.str("mobile"))
        obj("id" to id)
    }
    r.on("/user/bankCardUnbind") { c ->
        if (!c.user.bankCards.removeIf { it["id"] == c.int("id") }) fail("银行卡不存在")
        null
    }
    // The sign is random hex. Alipay's auth string carries an RSA signature that Alipay verifies,
    // so a real Alipay SDK would refuse this one.
    r.on("/user/alipayLoginAuthSign") { c -> val u = c.user; obj("sign" to "apiname=com.alipay.account.auth&target_id=${u.uid}&sign=${st().hex(32)}") }
    r.on("/user/thirdBind") { c ->
        val u = c.user
        val code = c.str("code")?.takeIf { it.isNotBlank() } ?: fail("授权失败")
        u.thirdAccounts[c.int("type") ?: 5] = c.str("userid")?.takeIf { it.isNotBlank() } ?: "alipay_${code.take(8)}"
        myDetail(u)
    }
    r.on("/user/thirdUnbind") { c ->
        if (c.user.thirdAccounts.remove(c.int("appid") ?: 5) == null) fail("未绑定")
        null
    }
    r.on("/money/contract/getH5GateWay") { c -> val u = c.user; obj("gateway_url" to "${srv.h5Url}#/nav/contract?uid=${u.uid}") }
    r.on("/money/yzhContract") { c -> val u = c.user; obj("url" to "${srv.h5Url}#/nav/yzhContract?uid=${u.uid}") }

    // ---- gifts and the bag ----
    fun giftJson(g: GiftItem, num: Int? = null, bagId: Int = 0) = obj("id" to g.id, "bagId" to bagId, "allowCombo" to 1, "badgeDot" to "",
        "icon" to "gift_${g.id}.png", "name" to g.name, "title" to g.name, "price" to g.price, "svga" to g.svga, "num" to num,
        "info" to "${g.price}钻石", "type" to if (num == null) 1 else 2)
    fun panel(u: User) = obj("list" to Catalog.gifts.map { giftJson(it) }, "diamond" to u.diamond.toString(),
        "bag" to u.bag.filter { it.value > 0 }.map { (id, n) -> giftJson(Catalog.gifts.first { it.id == id }, n, id) })

    /** Sends count of a gift from u to the target: paid in diamonds, or from the bag. */
    fun sendGift(u: User, toUid: String?, g: GiftItem, count: Int, fromBag: Boolean): Map<String, Any?> {
        val to = st().user(toUid)
        if (to === u) fail("不能给自己送礼物")
        if (count <= 0) fail("数量不正确")
        if (st().blocked(u, to)) fail("对方暂不接收礼物", Codes.INVALID_USER)
        val value = g.price.toLong() * count
        if (fromBag) {
            val have = u.bag[g.id] ?: 0
            if (have < count) fail("背包数量不足")
            u.bag[g.id] = have - count
        } else st().spend(u, value, "送出${g.name}x$count")
        st().earn(to, value * 5, "收到${g.name}x$count")
        st().addIntimacy(u.uid, to.uid, value.toDouble())
        srv.socket.emit(to.uid, 1019, null)
        return balance(u)
    }
    r.on("/gift/panelGifts") { c -> panel(c.user) }
    r.on("/gift/list") { c -> panel(c.user) }
    r.on("/bag/products") { c -> panel(c.user) }
    r.on("/gift/sendGift") { c ->
        val u = c.user
        val g = Catalog.gifts.firstOrNull { it.id == c.int("giftId") } ?: fail("礼物不存在")
        sendGift(u, c.str("toUid", "toUserId", "userId"), g, c.int("giftCount") ?: 1, false)
    }
    r.on("/gift/sendFlower") { c -> sendGift(c.user, c.str("toUid", "toUserId", "userId", "uid"), Catalog.flower, 1, false) }
    r.on("/bag/send") { c ->
        val g = Catalog.gifts.firstOrNull { it.id == c.int("id") } ?: fail("物品不存在")
        sendGift(c.user, c.str("toUserId", "toUid"), g, c.int("num") ?: 1, true)
    }
    r.on("/bag/sendProduct") { c ->
        val u = c.user
        val g = Catalog.gifts.firstOrNull { it.id.toString() == c.str("id") } ?: fail("物品不存在")
        val n = c.int("num") ?: 1
        val to = st().user(c.str("toUserId"))
        if ((u.bag[g.id] ?: 0) < n) fail("背包数量不足")
        u.bag[g.id] = (u.bag[g.id] ?: 0) - n
        to.bag[g.id] = (to.bag[g.id] ?: 0) + n
        null
    }
    r.on("/download/list") { obj("list" to Catalog.gifts.mapNotNull { g -> g.svga?.let { obj("id" to g.id, "url" to "${srv.h5Url}res/$it", "name" to it) } }) }
    r.on("/gift/box/intro") { c ->
        val g = Catalog.gifts.firstOrNull { it.id == c.int("giftId") } ?: fail("礼物不存在")
        obj("title" to g.name, "intro" to "打开${g.name}随机获得以下礼物",
            "gifts" to Catalog.gifts.map { obj("name" to it.name, "price" to it.price.toString(), "rate" to "${100 / Catalog.gifts.size}%") })
    }
}
