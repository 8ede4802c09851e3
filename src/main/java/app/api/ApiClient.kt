/*
 * The OkHttp client is built once on first use and shared by every Retrofit instance.
 * DomainCache.get receives the current apiUrl and a builder for it. Every getter and alias goes
 * through service(), so each access creates a new service proxy. A caller that keeps a proxy keeps
 * that proxy's base URL. Interceptors run in the order added: headers on the way out, then
 * envelope unwrapping on the way back.
 */
package app.api

import app.common.ApiProvider
import app.common.LocalCache
import app.config.AppSettings
import app.config.DomainConfig
import app.net.ServerException
import com.gallarex.say.common.http.entity.HttpError
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import eh.DomainCache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The one holder of the Retrofit services. The base URL is DomainConfig.apiUrl at the time of the
 * call, so a domain switch takes effect on the next request.
 *
 * The server wraps every reply in {code,msg,data}; the services are declared with the bare data
 * type. The envelope is opened here: code 200 hands data on to the converter, any other code
 * throws ServerException(code, msg).
 */
object ApiClient {

    /**
     * Connect, read and write each time out after 15 seconds.
     */
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(HeaderInterceptor)
            .addInterceptor(EnvelopeInterceptor)
            .build()
    }

    private fun retrofit(): Retrofit = DomainCache.instance.get(DomainConfig.apiUrl) { baseUrl ->
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(ApiProvider.gson))
            .build()
    }

    /**
     * reified S lets S::class.java name the interface. The proxy is created on every call and
     * never cached here.
     */
    private inline fun <reified S> service(): S = retrofit().create(S::class.java)

    val userApi: UserApi get() = service()
    fun userApi(): UserApi = userApi
    fun userService(): UserApi = userApi

    val mineApi: MineApi get() = service()
    fun mineService(): MineApi = mineApi

    val userLoginApi: UserLoginApi get() = service()
    fun loginApi(): UserLoginApi = userLoginApi

    val chatCallApi: ChatCallApi get() = service()
    fun chatCallApi(): ChatCallApi = chatCallApi

    val giftApi: GiftApi get() = service()
    fun giftApi(): GiftApi = giftApi

    /**
     * The getter is renamed on the JVM because getWalletApi below would otherwise have the same
     * JVM signature as the property's getter.
     */
    @get:JvmName("walletApiService")
    val walletApi: WalletApi get() = service()
    fun walletApi(): WalletApi = walletApi
    fun getWalletApi(): WalletApi = walletApi

    fun homeApi(): HomeApi = service()
    fun entertainmentApi(): EntertainmentApi = service()
    fun getHomeApi(): HomeApi = homeApi()

    fun feedApi(): FeedApi = service()

    val likeApi: LikeApi get() = service()
    val paperTapeApi: PaperTapeApi get() = service()
    val serverCheckApi: ServerCheckApi get() = service()

    /**
     * The headers every request carries: the login token (UserManager.getLoginToken's "LOGIN_TOKEN")
     * and the client's identity.
     */
    private object HeaderInterceptor : Interceptor {
        // header replaces any existing value with the same name. A missing token is sent as an
        // empty string rather than left out.
        override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
            chain.request().newBuilder()
                .header("token", LocalCache.getString("LOGIN_TOKEN", "") ?: "")
                .header("os", "1")
                .header("version", "1.5.6")
                .header("channel", AppSettings.channelName)
                .build()
        )
    }

    /**
     * Opens the {code,msg,data} envelope. A body that is not such an envelope passes unchanged;
     * HTTP errors are left to Retrofit.
     */
    private object EnvelopeInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val response = chain.proceed(chain.request())
            val body = response.body
            if (!response.isSuccessful || body == null) return response
            // string() reads and closes the body, so every return after this line must attach a
            // new body built from text.
            val text = body.string()
            val envelope = runCatching { JsonParser.parseString(text) }.getOrNull()
            if (envelope == null || !envelope.isJsonObject || !envelope.asJsonObject.has("code")) {
                // The body is rebuilt from text, with the same content type, because the original
                // is already consumed.
                return response.newBuilder().body(text.toResponseBody(body.contentType())).build()
            }
            val json = envelope.asJsonObject
            // A missing or non-numeric code becomes null, which never equals the success code, so
            // it is thrown as a ServerException with a null code.
            val code = runCatching { json.get("code").asInt }.getOrNull()
            if (code != HttpError.HTTP_SUCCESS.code) {
                throw ServerException(code, runCatching { json.get("msg").asString }.getOrNull())
            }
            // A missing data member becomes JSON null. toString re-serialises the member, so
            // {"code":200,"msg":"ok","data":{"id":3}} leaves the body {"id":3}.
            val data = json.get("data") ?: JsonNull.INSTANCE
            return response.newBuilder().body(data.toString().toResponseBody(body.contentType())).build()
        }
    }
}
