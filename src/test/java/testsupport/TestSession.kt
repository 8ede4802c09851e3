package testsupport

import app.common.ApiProvider
import app.user.ImSignManager
import app.user.UserManager
import com.gallarex.say.common.net.entity.UserBaseInfoResponse
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.hefeizhigang.banai.TestMainApplication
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
        call("sms/sendfornologin?phone=$phone", null, null)
        val body = JsonObject().apply {
            addProperty("phone", phone)
            addProperty("smsCode", server.lastSmsCode(phone))
        }
        val login = call("customer/phonelogin", body, null).asJsonObject
        val token = login.get("token").asString
        val uid = login.get("uid").asString
        server.withUser(uid, edit)
        UserManager.setLoginToken(token)
        val info = ApiProvider.gson.fromJson(call("user/baseinfo", null, token), UserBaseInfoResponse::class.java)
        UserManager.getInstance().setUserInfo(info)
        ImSignManager.updateSign(call("tecent/usersig", null, token).asJsonObject.get("sign").asString)
        return uid
    }

    /** One API call to the server stand-in (POST with a JSON body, else GET); the envelope's data, or an error. */
    fun call(path: String, body: JsonObject?, token: String?): com.google.gson.JsonElement {
        val c = URL(TestMainApplication.server.apiUrl + path).openConnection() as HttpURLConnection
        token?.let { c.setRequestProperty("token", it) }
        if (body != null) {
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        val reply = JsonParser.parseString(c.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }).asJsonObject
        check(reply.get("code").asInt == 200) { "$path: $reply" }
        return reply.get("data")
    }

}
