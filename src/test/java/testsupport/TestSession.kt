/*
 * Puts the app into a logged-in state for tests in two ways. login goes through the server's HTTP
 * endpoints as the app would and stores the token, user info and IM sign it gets back. loginIm
 * writes the user straight into the server's state and then performs a real IM SDK login, waiting
 * until the SDK reports this uid. Both read TestMainApplication.server, so the test application
 * must already have started, and call is the plain HTTP helper they rely on.
 */
package testsupport

import app.common.ApiProvider
import app.common.LocalCache
import app.config.AppInitializer
import app.user.ImSignManager
import app.user.UserManager
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.net.entity.UserBaseInfoResponse
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.hefeizhigang.banai.TestMainApplication
import com.tencent.imsdk.v2.V2TIMManager
import server.User
import java.net.HttpURLConnection
import java.net.URL

/**
 * A logged-in user for tests: signs a phone in through the server stand-in's HTTP API (SMS code,
 * /customer/phonelogin) and keeps the session as the app does after a login: the token
 * (UserManager.setLoginToken), the user (UserManager.setUserInfo) and the IM sign.
 */
object TestSession {

    /** Logs the phone in (a new phone makes a new user), lets [edit] change the user first; returns the uid. */
    fun login(phone: String, edit: (User) -> Unit = { it.sex = 1; it.nickname = "测试$phone" }): String {
        val server = TestMainApplication.server
        // Requesting a code makes the server record it, and lastSmsCode reads it back in place of
        // an SMS.
        call("sms/sendfornologin?phone=$phone", null, null)
        val body = JsonObject().apply {
            addProperty("phone", phone)
            addProperty("smsCode", server.lastSmsCode(phone))
        }
        val login = call("customer/phonelogin", body, null).asJsonObject
        val token = login.get("token").asString
        val uid = login.get("uid").asString
        // edit runs after the server has made the user but before user/baseinfo is fetched, so the
        // info the app stores already shows the change.
        server.withUser(uid, edit)
        UserManager.setLoginToken(token)
        val info = ApiProvider.gson.fromJson(call("user/baseinfo", null, token), UserBaseInfoResponse::class.java)
        UserManager.getInstance().setUserInfo(info)
        ImSignManager.updateSign(call("tecent/usersig", null, token).asJsonObject.get("sign").asString)
        return uid
    }

    /**
     * A user made on the server (nickname 我<phone>; [edit] may change it), logged in in the app and
     * in IM as after the agreement and a login that stays on the page; returns the uid.
     */
    fun loginIm(phone: String, edit: (User) -> Unit = {}): String {
        val server = TestMainApplication.server
        val (uid, token, sig) = synchronized(server.state) {
            val u = server.state.newUser(phone)
            u.nickname = "我$phone"
            // server.state.hex(48) supplies the IM sign, which is later put where the app reads
            // it.
            u.imSig = server.state.hex(48)
            // edit runs after these defaults, so it may override them.
            edit(u)
            Triple(u.uid, server.state.login(u), u.imSig!!)
        }
        // The IM SDK starts once the user has agreed to the protocol, as after the agreement dialog.
        AppInitializer.initImSdk(BaseApplication.instance)
        val im = V2TIMManager.getInstance()
        // An IM login left over from an earlier test is ended first. The wait makes sure the SDK
        // reports logged out before the new login starts.
        if (im.loginStatus != V2TIMManager.V2TIM_STATUS_LOGOUT) {
            im.logout(null)
            waitUntil("the earlier IM login ended") { im.loginStatus == V2TIMManager.V2TIM_STATUS_LOGOUT }
        }
        UserManager.setLoginToken(token)
        LocalCache.putString("IM_SIG", sig)
        UserManager.instance.userInfo = UserBaseInfoResponse(uid = uid, nickname = "我$phone")
        // navigateHome = false keeps the app on the current screen.
        BaseApplication.instance.loginIm(navigateHome = false)
        // Both the uid and the LOGINED status must match, so an earlier session cannot satisfy the
        // wait.
        waitUntil("the IM login") { im.loginUser == uid && im.loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED }
        return uid
    }

    /** One API call to the server stand-in (POST with a JSON body, else GET); the envelope's data, or an error. */
    fun call(path: String, body: JsonObject?, token: String?): com.google.gson.JsonElement {
        val c = URL(TestMainApplication.server.apiUrl + path).openConnection() as HttpURLConnection
        // The token is sent as the header named token, only when one is given.
        token?.let { c.setRequestProperty("token", it) }
        // Without a body, HttpURLConnection keeps its default method, GET.
        if (body != null) {
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        // An HTTP error status makes inputStream throw an IOException, so only replies that have a
        // readable body reach the envelope check.
        val reply = JsonParser.parseString(c.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }).asJsonObject
        // check throws IllegalStateException naming the path and the whole reply when code is not
        // 200. data may be JsonNull.
        check(reply.get("code").asInt == 200) { "$path: $reply" }
        return reply.get("data")
    }

}
