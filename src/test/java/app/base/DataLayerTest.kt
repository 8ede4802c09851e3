/*
 * Runs the data layer end to end against the test application's server under Robolectric. Each
 * test drives a real call, either through a view model or straight through BaseRepository.request.
 * It then checks the returned response type and the side effects: the observer's data, the stored
 * user, the toast posted to the main looper, or the login screen started after a rejected token.
 */
package app.base

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.api.ApiClient
import app.config.DomainConfig
import app.user.UserInfoViewModel
import app.user.UserManager
import com.gallarex.say.common.http.entity.ApiErrorResponse
import com.gallarex.say.common.http.entity.ApiFailedResponse
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.BaseRequest
import com.gallarex.say.login.ui.cover.LoginCoverActivity
import com.hefeizhigang.banai.TestMainApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.TestSession
import testsupport.waitUntil
import java.net.ConnectException
import java.net.ServerSocket

/** The API client, BaseRepository's envelope mapping, observeState and the session's login state. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    /**
     * Held at RESUMED, the state at which lifecycle-aware observers are active, and never moved
     * on, so observeState's callbacks are not held back or removed during a test.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    @Test
    fun aViewModelCallReachesTheServerAndItsDataTheObserver() {
        val me = TestSession.login("13700000001")
        TestMainApplication.server.withUser(me) { it.nickname = "服务器上的名字" }
        val viewModel = UserInfoViewModel()
        var name: String? = null
        viewModel.userBaseInfo.observeState(owner) { onSuccess { name = it.nickname } }
        viewModel.refreshUserInfo()
        // The refresh completes asynchronously, so the test polls until the observer has run.
        waitUntil("the user info") { name != null }
        assertEquals("服务器上的名字", name)
        // The same data also lands in UserManager's stored user, not only in the observer.
        assertEquals("服务器上的名字", UserManager.getInstance().getUserInfo()?.nickname)
    }

    @Test
    fun aRefusedCallIsAFailureWithTheServersCodeAndMessageShown() {
        val reply = runBlocking {
            BaseRepository().request {
                ApiClient.userLoginApi.phoneLogin(BaseRequest(phone = "13700000002", smsCode = "000000"))
            }
        }
        reply as ApiFailedResponse
        assertEquals(400, reply.code)
        assertEquals("验证码错误", reply.msg)
        // The toast is posted to the main thread, so the main looper is idled first to make it the
        // latest toast before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anUnreachableServerIsAnErrorAndSaysThereIsNoNetwork() {
        // ServerSocket(0) takes a free port and use closes it again, leaving a local port with
        // nothing listening, so the connection is refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        val before = DomainConfig.apiUrl
        DomainConfig.apiUrl = "http://localhost:$closedPort/"
        val reply: ApiResponse<*> = try {
            runBlocking { BaseRepository().request { ApiClient.userApi.getUserBaseInfo() } }
        } finally {
            DomainConfig.apiUrl = before
        }
        assertTrue((reply as ApiErrorResponse).throwable is ConnectException)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("无网络", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anExpiredTokenLogsOutToTheLoginCover() {
        TestSession.login("13700000003")
        assertTrue(UserManager.getLoginToken().isNotEmpty())
        // A token the server does not accept, so the refresh is rejected as expired.
        UserManager.setLoginToken("expired")
        UserInfoViewModel().refreshUserInfo()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitUntil("the login cover") {
            app.peekNextStartedActivity()?.component?.className == LoginCoverActivity::class.java.name
        }
        // Logging out leaves an empty token rather than null, and clears the stored user.
        assertEquals("", UserManager.getLoginToken())
        assertEquals(null, UserManager.getInstance().getUserInfo())
    }
}
