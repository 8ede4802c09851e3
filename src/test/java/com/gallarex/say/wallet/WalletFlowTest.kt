/*
 * Drives the wallet screens under Robolectric against the test server that TestMainApplication
 * holds. Each test writes a user straight into the server's state and stores its token where the
 * app reads it. It then opens a route, taps views and waits for text. Server replies arrive on
 * other threads, so every check goes through waitUntil, which runs the main looper and sleeps in
 * turns. Each activity the app starts has to be taken from Robolectric's queue of started intents
 * with startedActivity before it can be used. Results are checked both on screen and in the
 * server's user record, which is read under the server's lock.
 */
package com.gallarex.say.wallet

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import testsupport.forgetLastClick
import app.common.LocalCache
import app.route.RouteNavigator
import app.user.ActivityStack
import app.user.UserManager
import com.alibaba.android.arouter.facade.Postcard
import com.gallarex.say.vip.VipActivity
import com.gallarex.say.wallet.ui.teller.TellerActivity
import com.gallarex.say.wallet.ui.topup.TopupActivity
import com.hefeizhigang.banai.R
import com.hefeizhigang.banai.TestMainApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.AssetLog
import server.RechargeCoupon
import server.User
import java.time.Duration

/**
 * The wallet's jobs from the app's own routes against the server stand-in: balance and records,
 * a top-up with a coupon, VIP orders (unpaid until the server marks them paid), the diamond
 * exchange refused for lack of diamonds or shown on the page once made, binding a bank card and
 * withdrawing to it, and the balance-to-diamond exchange.
 */
@RunWith(RobolectricTestRunner::class)
class WalletFlowTest {

    /**
     * A getter, so every use reads the companion's value. The server is shared by every test in
     * the JVM, and each test here logs in its own phone number.
     */
    private val server get() = TestMainApplication.server
    /**
     * Robolectric makes a new application for each test, so this is read afresh each time rather
     * than kept.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun closeScreens() {
        // Finishes every screen still on the app's own stack and runs the looper so the finishes
        // are processed, so no activity of this test is left for the next one.
        ActivityStack.instance.activities.forEach { it.finish() }
        idle()
    }

    @Test
    fun walletShowsBalanceAndRecordsFromTheServer() {
        login("13900000001") {
            // The balance is kept in hundredths: 12345 is expected on screen as 123.45 below.
            it.amount = 12345
            it.diamond = 50
            it.logs += AssetLog(9001, "收到礼物", 0, 12345, System.currentTimeMillis())
        }
        val wallet = openRoute<Activity>("/wallet/index").get()
        waitForText(wallet.window.decorView, "123.45")
        assertNotNull(findText(wallet.window.decorView, "50"))

        // The records screen is started by the app, and startedActivity takes its intent and
        // builds it.
        click(findText(wallet.window.decorView, "账单")!!)
        val records = startedActivity<Activity>().get()
        waitForText(records.window.decorView, "收到礼物")
    }

    @Test
    fun topUpWithACouponStaysUnpaidUntilTheServerMarksTheOrderPaid() {
        installWechat()
        val uid = login("13900000002") {
            it.diamond = 0
            it.coupons += RechargeCoupon(8001, "充值加赠券", 10, System.currentTimeMillis() + 3_600_000)
        }
        val wallet = openRoute<Activity>("/wallet/index").get()
        waitForText(wallet.window.decorView, "0.00")
        click(wallet.findViewById(R.id.tv_top_up))
        val controller = startedActivity<TopupActivity>()
        val topup = controller.get()
        assertEquals("WALLET_GO", topup.intent.getStringExtra(RouteNavigator.INFO_KEY))
        waitForText(topup.window.decorView, "300钻石 ￥30.00")

        click(topup.findViewById(R.id.tv_coupon))
        val coupons = startedActivity<Activity>().get()
        waitForText(coupons.window.decorView, "充值加赠券")
        // The click listener sits on the coupon's row, so the tap goes to the parent of the
        // matching TextView. click() asserts that a listener handled the tap.
        click(findText(coupons.window.decorView, "充值加赠券")!!.parent as View)
        click(coupons.findViewById(R.id.btn_confirm))
        // Confirming finishes the coupon screen, and the chosen coupon's name then appears on the
        // top-up page.
        waitUntil { coupons.isFinishing }
        waitForText(topup.window.decorView, "充值加赠券")

        click(findText(topup.window.decorView, "300钻石 ￥30.00")!!)
        click(topup.findViewById(R.id.tv_pay))
        // Paying only creates an order on the server. The test waits for it and keeps its sn so it
        // can mark it paid later.
        waitUntil { server.orders(uid).isNotEmpty() }
        val sn = server.orders(uid).single()
        waitForText(topup.window.decorView, "订单已创建，等待支付")
        // Pausing and resuming the top-up screen makes it look at the order again. At this point
        // it reports the order unpaid, and no diamonds have been credited.
        controller.pause().resume()
        waitForText(topup.window.decorView, "订单未支付")
        assertEquals(0L, server.withUser(uid) { it.diamond })

        // markOrderPaid is the only step that credits anything. It adds the order's diamond plus
        // bonus, so 0 becomes the 330 asserted below (the 300 of the chosen package plus a bonus
        // of 30), and it removes the coupon used.
        assertTrue(server.markOrderPaid(sn))
        controller.pause().resume()
        waitForText(topup.window.decorView, "充值成功")
        assertEquals(330L, server.withUser(uid) { it.diamond })
        waitForText(topup.window.decorView, "我的钻石：330")
    }

    @Test
    fun vipOrderStaysUnpaidAndPayingItMakesTheUserVip() {
        installWechat()
        val uid = login("13900000003")
        // Fetches the user info once, so UserManager holds this user before the VIP page is built.
        refreshUser()
        val vip = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        waitForText(vip.window.decorView, "￥30.00立即开通")
        assertNotNull(findText(vip.window.decorView, "尚未开通会员"))

        click(vip.findViewById(R.id.tv_buy))
        // The payment choice is a dialog. The latest dialog Robolectric recorded is the one the
        // buy button opened.
        click(findText(ShadowDialog.getLatestDialog().window!!.decorView, "微信支付")!!.parent as View)
        waitUntil { server.orders(uid).isNotEmpty() }
        // Creating the order changes nothing yet: freshly fetched user info still says the user is
        // not VIP.
        refreshUser()
        assertFalse(UserManager.instance.isVip)

        // markOrderPaid adds the order's days to whichever is later, now or the current VIP end,
        // so the next refresh reports VIP.
        assertTrue(server.markOrderPaid(server.orders(uid).single()))
        refreshUser()
        assertTrue(UserManager.instance.isVip)
    }

    @Test
    fun diamondExchangeWithoutDiamondsOpensTheRechargeSheet() {
        val uid = login("13900000004") { it.diamond = 0 }
        val vip = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        waitForText(vip.window.decorView, "￥30.00立即开通")
        click(vip.findViewById(R.id.tv_buy))
        val payType = ShadowDialog.getLatestDialog()
        click(findText(payType.window!!.decorView, "钻石兑换")!!.parent as View)
        // The identity comparison makes sure a new dialog replaced the pay-type one. That new
        // dialog is recognised as the recharge sheet by one of its packages.
        waitUntil { ShadowDialog.getLatestDialog() !== payType && textIn(ShadowDialog.getLatestDialog(), "60钻石 ￥6.00") }
        assertFalse(server.withUser(uid) { it.isVip })
    }

    @Test
    fun diamondExchangeMakesTheUserVipAndThePageShowsIt() {
        val uid = login("13900000009") { it.diamond = 500 }
        val vip = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        waitForText(vip.window.decorView, "尚未开通会员")
        click(vip.findViewById(R.id.tv_buy))
        click(findText(ShadowDialog.getLatestDialog().window!!.decorView, "钻石兑换")!!.parent as View)
        // The page switches its button to the renewal text once the exchange is done.
        waitForText(vip.window.decorView, "立即续费")
        // Advances the main looper's clock by 200 ms, so work posted with a delay up to then has
        // run before the toast is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast())
        // 500 diamonds before and 200 after: the exchange took 300.
        assertEquals(200L to true, server.withUser(uid) { it.diamond to it.isVip })
    }

    @Test
    fun bindABankCardThenWithdrawToIt() {
        val uid = login("13900000005") {
            it.amount = 10000
            // The real-name data the bind form is checked against. The holder typed into the form
            // must equal idCardName, as the next test shows.
            it.idCardState = 1
            it.idCardName = "张三"
        }
        // Opened with teller_bind_type 0, and fillBankForm then fills its bank-card fields.
        val bind = openRoute<Activity>("/wallet/teller/bind") { withInt("teller_bind_type", 0) }.get()
        fillBankForm(bind, "张三")
        waitUntil { bind.isFinishing }
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast())

        val teller = openRoute<TellerActivity>("/wallet/teller").get()
        // 100.00 is the 10000 balance in hundredths.
        waitForText(teller.window.decorView, "100.00")
        waitForText(teller.window.decorView, "10.00元")
        // Picks the 10.00 amount by tapping its row.
        click(findText(teller.window.decorView, "10.00元")!!.parent as View)
        // A platform is a RadioButton with no click listener of its own: a tap checks it.
        val card = findText(teller.window.decorView, "银行卡\n尾号1234") as RadioButton
        // Called directly rather than through click(), which asserts that performClick reported a
        // handled click; without a listener it reports none.
        card.performClick()
        assertTrue(card.isChecked)
        click(teller.findViewById(R.id.btn_withdraw))
        // Withdrawing 10.00 leaves 90.00 on screen and 9000 on the server.
        waitForText(teller.window.decorView, "90.00")
        assertEquals(9000L, server.withUser(uid) { it.amount })
        assertEquals("提现申请成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCardOfAnotherHolderIsRefusedAndNothingIsBound() {
        val uid = login("13900000006") {
            it.idCardState = 1
            it.idCardName = "张三"
        }
        val bind = openRoute<Activity>("/wallet/teller/bind") { withInt("teller_bind_type", 0) }.get()
        // A holder name different from the idCardName set above.
        fillBankForm(bind, "李四")
        // The refusal shows only as a toast. The form stays open and the server stores no card.
        waitUntil { ShadowToast.getTextOfLatestToast() == "持卡人与实名信息不一致" }
        assertFalse(bind.isFinishing)
        assertTrue(server.withUser(uid) { it.bankCards.isEmpty() })
    }

    @Test
    fun withdrawWithoutRealNameAsksForItAndKeepsTheBalance() {
        val uid = login("13900000007") { it.amount = 10000 }
        val teller = openRoute<TellerActivity>("/wallet/teller").get()
        waitForText(teller.window.decorView, "10.00元")
        click(findText(teller.window.decorView, "10.00元")!!.parent as View)
        click(teller.findViewById(R.id.btn_withdraw))
        // The real-name prompt appears in a dialog, and the balance stays at 10000.
        assertTrue(textIn(ShadowDialog.getLatestDialog(), "提现前请先完成实名认证"))
        assertEquals(10000L, server.withUser(uid) { it.amount })
    }

    @Test
    fun exchangeRefusesWhatTheBalanceDoesNotCoverAndExchangesTheRest() {
        val uid = login("13900000008") {
            // 2000 in hundredths is 20.00. Below, 100 diamonds cost 1000 of it.
            it.amount = 2000
            it.diamond = 0
        }
        val exchange = openRoute<Activity>("/wallet/exchange").get()
        waitForText(exchange.window.decorView, "500钻石")
        click(findText(exchange.window.decorView, "500钻石")!!.parent as View)
        // At that rate (100 diamonds for 1000), 500 diamonds would need 5000 of the 2000 balance.
        // The refusal is a toast that is read right after the click, without waiting on the
        // server.
        click(exchange.findViewById(R.id.btn_exchange))
        assertEquals("金币不足", ShadowToast.getTextOfLatestToast())

        click(findText(exchange.window.decorView, "100钻石")!!.parent as View)
        click(exchange.findViewById(R.id.btn_exchange))
        waitUntil { textIn(ShadowDialog.getLatestDialog(), "你兑换的钻石已到账") }
        assertNotNull(findText(exchange.window.decorView, "10.00"))
        // 2000 - 1000 leaves 1000, shown as 10.00, and 100 diamonds are credited.
        assertEquals(100L to 1000L, server.withUser(uid) { it.diamond to it.amount })
    }

    // ---- helpers ----

    /** A new user of the server, logged in on the app (the token every request carries). */
    private fun login(phone: String, setup: (User) -> Unit = {}): String = synchronized(server.state) {
        // Runs under the state's lock, the same lock the server's accessors take, so request
        // threads see the new user only once its setup is complete.
        val state = server.state
        val user = state.newUser(phone)
        setup(user)
        // The token goes where the app reads it for requests. No login request is made, so no SMS
        // code or login screen is involved.
        LocalCache.putString("LOGIN_TOKEN", state.login(user))
        user.uid
    }

    private fun refreshUser() {
        // Waits for a different object, not different content. A refresh that stores a new info
        // object ends the wait even if nothing in it changed.
        val before = UserManager.instance.getUserInfo()
        UserManager.instance.refreshUser()
        waitUntil { UserManager.instance.getUserInfo() !== before }
    }

    private fun installWechat() {
        // Registers com.tencent.mm with Robolectric's package manager, so lookups of that name
        // find an installed package. The top-up and VIP purchase tests call this first.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
        })
    }

    private fun fillBankForm(bind: Activity, holder: String) {
        // The form's fields may appear only once the screen has loaded, so the helper waits for
        // et_name first.
        waitUntil { bind.findViewById<View>(R.id.et_name) != null }
        bind.findViewById<EditText>(R.id.et_name).setText(holder)
        bind.findViewById<EditText>(R.id.et_id_number).setText("340101199001011234")
        // The card number ends in 1234, which the withdraw screen later shows as the card's tail.
        bind.findViewById<EditText>(R.id.et_card_no).setText("6222020200001234")
        bind.findViewById<EditText>(R.id.et_mobile).setText("13900000000")
        click(bind.findViewById(R.id.btn_submit))
    }

    private fun <T : Activity> openRoute(path: String, block: Postcard.() -> Unit = {}): ActivityController<T> {
        // block configures ARouter's Postcard before navigation, for example with an int extra.
        RouteNavigator.to(path, block)
        return startedActivity()
    }

    /** The next screen the app started, created from its intent. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> startedActivity(): ActivityController<T> {
        var intent: Intent? = null
        waitUntil {
            // nextStartedActivity removes the intent from Robolectric's queue, so each started
            // screen is returned only once.
            intent = shadowOf(app).nextStartedActivity
            intent != null
        }
        // The activity is rebuilt from the intent's component class, and setup takes it through
        // create, start and resume.
        val cls = Class.forName(intent!!.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup()
    }

    private fun click(view: View) {
        // Reset before every tap, so the app's click throttle does not drop taps made in quick
        // succession.
        forgetLastClick()
        // performClick returns true only when a click listener ran, so a tap on a view without one
        // fails here.
        assertTrue(view.performClick())
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until cond holds; server answers come from other threads. */
    private fun waitUntil(cond: () -> Boolean) {
        // At most 500 rounds of looper run plus a 20 ms sleep, roughly 10 s, after which the test
        // fails.
        repeat(500) {
            idle()
            if (cond()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met in time")
    }

    private fun waitForText(root: View, text: String) = waitUntil { findText(root, text) != null }

    /**
     * False when there is no dialog or the latest one was dismissed, so text in a closed dialog
     * does not count.
     */
    private fun textIn(dialog: Dialog?, text: String): Boolean =
        dialog?.isShowing == true && findText(dialog.window!!.decorView, text) != null

    private fun findText(root: View, text: String): View? {
        // Requires an exact text match and only views actually shown (the view and all its
        // ancestors visible and attached). The search is depth first, and the first hit wins.
        if (root is TextView && root.text.toString() == text && root.isShown) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        }
        return null
    }
}
