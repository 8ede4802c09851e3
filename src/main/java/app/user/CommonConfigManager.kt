/*
 * Keeps process-wide app settings, user settings, a province list and a device token. It fetches
 * them from the API through a nested view model and repository, and mirrors the two settings
 * objects in LocalCache so a failed request or a new process can fall back to the last saved copy.
 * Public calls hand work to CommonConfigViewModel, which launches repository requests through
 * CoroutineLauncher in a scope the caller picks and writes results back through setAppConfig,
 * setUserConfig or provinces. When a server check fails, it replaces the API, socket and H5
 * domains in DomainConfig from a list loaded remotely.
 */
package app.user

import android.os.Build
import android.webkit.WebSettings
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.AppConfigBean
import com.gallarex.say.common.net.entity.DeviceRequest
import com.gallarex.say.common.net.entity.DeviceResponse
import com.gallarex.say.common.net.entity.HttpDomainBean
import com.gallarex.say.common.net.entity.ProvinceBean
import com.gallarex.say.common.net.entity.RechargeType
import com.gallarex.say.common.net.entity.UserConfigBean
import app.base.BaseRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import mc.DeviceIdUtils
import eh.DomainCache
import app.api.ApiClient
import app.config.AppSettings
import app.config.DomainConfig
import app.common.ApiProvider
import app.common.DeviceUtils
import app.common.DomainCallback
import app.common.DomainLoader
import app.common.HashUtils
import app.common.LocalCache
import app.common.SPUtil
import app.common.WatchManTokenSource
import app.common.WatchManUtil
import launcher.CoroutineLauncher
import java.net.URLEncoder
import kotlin.random.Random

object CommonConfigManager {
    /**
     * Created on first use. Its viewModelScope is the default scope for every load below,
     * including the defaults declared inside CommonConfigViewModel, which refer to this instance
     * rather than to the view model the method is called on.
     */
    private val viewModel: CommonConfigViewModel by lazy { CommonConfigViewModel() }

    /**
     * Computed once per process from the WebView default user agent, URL-encoded as UTF-8, and
     * sent as DeviceRequest.ua.
     */
    val ua by lazy {
        URLEncoder.encode(
            WebSettings.getDefaultUserAgent(BaseApplication.instance),
            "utf-8"
        )
    }

    /**
     * Held in memory only: a successful fetchProvinces fills it, loadProvinces answers from it
     * afterwards, and a new process fetches again.
     */
    private var provinces: List<ProvinceBean>? = null
    /**
     * Unlike userConfig, this is not read from disk at startup: getAppConfig stays null until a
     * load or setAppConfig runs, while cachedAppConfig falls back to the saved copy.
     */
    private var appConfig: AppConfigBean? = null

    /**
     * Set true when checkService fails; nothing in this object resets it.
     */
    var isDomainRefreshPending: Boolean = false
    private var userConfig: UserConfigBean? = null
    /**
     * Empty until set or first requested; getDeviceToken then fills it from SPUtil or creates one.
     */
    private var deviceToken: String = ""

    /**
     * Restores the user settings saved by a previous run, and setUserConfig writes the same JSON
     * straight back.
     */
    init {
        val json = LocalCache.getString("BASE_USER_CONFIG_BEAN-1.1", "")
        if (!json.isNullOrEmpty()) {
            setUserConfig(ApiProvider.json.fromJson(json, UserConfigBean::class.java))
        }
    }

    fun getAppConfig(): AppConfigBean? = appConfig

    /** The config in memory, else the one the last run saved. */
    val cachedAppConfig: AppConfigBean? get() = appConfig ?: readCachedAppConfig()
    @JvmName("cachedAppConfigOf")
    fun getCachedAppConfig(): AppConfigBean? = cachedAppConfig

    fun setDeviceToken(value: String) {
        deviceToken = value
    }

    /**
     * The default passed to SPUtil is built before the lookup, so a new token is hashed on every
     * blank read even when one is stored; it is kept only if nothing was stored. The result is
     * written back each time, and a null from SPUtil leaves the token empty, so the next call
     * tries again.
     */
    fun getDeviceToken(): String {
        if (deviceToken.isBlank()) {
            deviceToken = SPUtil.getString(KEY_DEVICE_TOKEN, buildDeviceToken()) ?: ""
            SPUtil.putString(KEY_DEVICE_TOKEN, deviceToken)
        }
        return deviceToken
    }

    /**
     * Hashes the build fingerprint, the current time in milliseconds and six random digits, each
     * from 0 to 8 (for example 305718), so two calls in the same millisecond most likely still
     * differ.
     */
    private fun buildDeviceToken(): String {
        val salt = buildString {
            repeat(6) { append(Random.nextInt(9)) }
        }
        return HashUtils.hash("${Build.FINGERPRINT}-${System.currentTimeMillis()}-$salt")
    }

    /**
     * Reads straight from LocalCache on every call and never touches appConfig.
     */
    fun readCachedAppConfig(): AppConfigBean? {
        val json = LocalCache.getString("BASE_APP_CONFIG_BEAN-1.0", null)
        return if (json.isNullOrEmpty()) null else ApiProvider.json.fromJson(json, AppConfigBean::class.java)
    }

    /**
     * A null config is never written, so clearing appConfig leaves the last saved copy on disk for
     * later fallbacks.
     */
    private fun saveAppConfig() {
        val config = appConfig ?: return
        LocalCache.putString("BASE_APP_CONFIG_BEAN-1.0", ApiProvider.json.toJson(config))
    }

    private fun saveUserConfig() {
        val current = userConfig ?: return
        LocalCache.putString("BASE_USER_CONFIG_BEAN-1.1", ApiProvider.json.toJson(current))
    }

    /**
     * Writes through to LocalCache; passing null clears memory only.
     */
    fun setAppConfig(value: AppConfigBean?) {
        appConfig = value
        saveAppConfig()
    }

    fun setUserConfig(value: UserConfigBean?) {
        userConfig = value
        saveUserConfig()
    }

    fun preloadAppConfig() {
        viewModel.fetchAppConfig { }
    }

    /**
     * Both requests run in the shared view model scope with no-op callbacks; their results land
     * only in appConfig and userConfig.
     */
    fun preloadConfigs() {
        viewModel.fetchAppConfig { }
        viewModel.fetchUserConfig { }
    }

    /** The config fetched anew, as loadAppConfig(isRefresh = true); no loader is shown for it. */
    fun fetchConfig(showLoading: Boolean = false, onLoaded: (AppConfigBean) -> Unit) =
        loadAppConfig(isRefresh = true, onLoaded = onLoaded)

    fun fetchUserConfig(lifecycleOwner: LifecycleOwner, onLoaded: (UserConfigBean) -> Unit) =
        observeUserConfig(lifecycleOwner, onLoaded)

    /**
     * Always goes to the network, even when userConfig is already set, unlike observeUserConfig.
     */
    fun loadUserConfig(onLoaded: (UserConfigBean) -> Unit = {}) {
        viewModel.fetchUserConfig(onLoaded = onLoaded)
    }

    // When the service check fails, the remote domain list is loaded before continuing.
    fun checkService(result: () -> Unit) {
        // Runs on a fresh IO scope that no lifecycle owns.
        CoroutineLauncher.launch(
            scope = CoroutineScope(Dispatchers.IO),
            block = { viewModel.repository.checkService() },
            onSuccess = { response ->
                if (response.isSuccess) {
                    result()
                } else {
                    // The flag is set before the reload starts, so it is already true while the
                    // domain list is loading.
                    isDomainRefreshPending = true
                    fetchDomainConfig(DomainConfig.domainConfigUrl, result)
                }
            }
        )
    }

    /**
     * Every path, including an empty payload, a parse failure or a loader error, calls result
     * exactly once, so callers always continue.
     */
    fun fetchDomainConfig(url: String, result: () -> Unit) {
        DomainLoader.fetchDomains(url, object : DomainCallback {
            override fun onDomainConfig(domainsJson: String) {
                if (domainsJson.isNotEmpty()) {
                    try {
                        val bean = ApiProvider.json.fromJson(domainsJson, HttpDomainBean::class.java)
                        // Both apiUrl and socketUrl must be non-empty; h5Url is taken as sent,
                        // even when empty.
                        if (bean.apiUrl.isNotEmpty() && bean.socketUrl.isNotEmpty()) {
                            // Any one of the three differing counts: if only h5Url differs, all
                            // three fields are still overwritten and the cache for the old apiUrl
                            // is cleared.
                            val domainChanged = !(bean.socketUrl == DomainConfig.socketUrl
                                    && bean.apiUrl == DomainConfig.apiUrl
                                    && bean.h5Url == DomainConfig.h5Url)
                            if (domainChanged) {
                                // The old base URL is captured before apiUrl is overwritten,
                                // because DomainCache is cleared under that key.
                                val prevBaseUrl = DomainConfig.apiUrl
                                DomainConfig.socketUrl = bean.socketUrl
                                DomainConfig.apiUrl = bean.apiUrl
                                DomainConfig.h5Url = bean.h5Url
                                DomainCache.instance.clear(prevBaseUrl)
                            }
                        }
                        result()
                    } catch (_: Exception) {
                        result()
                    }
                } else {
                    result()
                }
            }

            override fun error(error: String) {
                result()
            }
        })
    }

    /**
     * Runs on a Main scope. On failure result gets RechargeType(1), but a successful response with
     * null data calls nothing.
     */
    fun loadRechargeType(result: (RechargeType) -> Unit) {
        CoroutineLauncher.launch(
            scope = CoroutineScope(Dispatchers.Main),
            block = { viewModel.repository.fetchRechargeType() },
            onSuccess = { response ->
                if (response.isSuccess) {
                    response.data?.let { result(it) }
                } else {
                    result(RechargeType(1))
                }
            }
        )
    }

    suspend fun fetchAppConfigSuspend(
        scope: CoroutineScope = viewModel.viewModelScope,
        isRefresh: Boolean = false
    ): AppConfigBean? {
        // Null when no config came (a failed request with nothing cached, or a scope already
        // ended): the load runs as a child of scope and is awaited to its end.
        var config: AppConfigBean? = null
        scope.launch {
            loadAppConfig(
                scope = this,
                isRefresh = isRefresh,
                onLoaded = { config = it }
            )
        }.join()
        // Holds the last value onLoaded received; on the cached path it is set synchronously
        // inside the launched block.
        return config
    }

    fun loadAppConfig(
        scope: CoroutineScope = viewModel.viewModelScope,
        isRefresh: Boolean = false,
        onLoaded: (AppConfigBean) -> Unit
    ) {
        // Example: with isRefresh false and appConfig set, the network is skipped and the answer
        // comes at once; with isRefresh true or no config in memory, it fetches, and onLoaded runs
        // only from fetchAppConfig's callbacks.
        if (isRefresh || appConfig == null) {
            viewModel.fetchAppConfig(scope, onLoaded = onLoaded)
            return
        }

        // The cached answer is dropped when the scope is already cancelled, so callers in an ended
        // scope get no callback.
        if (scope.isActive) {
            onLoaded(appConfig!!)
        }
    }

    /**
     * The fetched config goes only to onLoaded; appConfig and LocalCache are left unchanged.
     */
    fun loadAppConfigV2(
        scope: CoroutineScope = viewModel.viewModelScope,
        onLoaded: (AppConfigBean) -> Unit
    ) {
        viewModel.fetchAppConfigV2(scope, onLoaded = onLoaded)
    }

    fun loadProvinces(
        scope: CoroutineScope = viewModel.viewModelScope,
        onLoaded: (List<ProvinceBean>) -> Unit
    ) {
        // The list in memory wins. A failed fetch leaves provinces null and never calls onLoaded.
        provinces?.let {
            onLoaded(it)
        } ?: run {
            viewModel.fetchProvinces(scope, onLoaded = onLoaded)
        }
    }

    /**
     * The fetch uses the owner's lifecycleScope, so it is cancelled with the owner; a userConfig
     * already in memory is handed back at once, whatever the lifecycle state.
     */
    fun observeUserConfig(lifecycleOwner: LifecycleOwner, onLoaded: (UserConfigBean) -> Unit) {
        if (userConfig != null) {
            onLoaded(userConfig!!)
            return
        }

        viewModel.fetchUserConfig(lifecycleOwner.lifecycleScope, onLoaded = onLoaded)
    }

    /**
     * Sends the stage's numeric type; see StartStage.
     */
    fun pushDeviceInfo(type: StartStage) {
        viewModel.pushDeviceInfo(type.type)
    }

    class CommonConfigViewModel : BaseViewModel() {
        /**
         * One repository per view model, created on the first request.
         */
        val repository: CommonConfigRepository by lazy { CommonConfigRepository() }

        fun fetchAppConfig(
            scope: CoroutineScope = viewModel.viewModelScope,
            onLoaded: (AppConfigBean) -> Unit
        ) {
            CoroutineLauncher.launch(
                scope = scope,
                block = { repository.fetchAppConfig() },
                onSuccess = { response ->
                    if (response.isSuccess) {
                        // On success the response data replaces appConfig even when null; onLoaded
                        // then runs only for non-null data.
                        setAppConfig(response.data)
                        response.data?.let { onLoaded(it) }
                    } else {
                        // On failure it falls back to the saved JSON, loads it into appConfig and
                        // saves it again; with nothing saved, onLoaded is not called.
                        val json = LocalCache.getString("BASE_APP_CONFIG_BEAN-1.0", null)
                        if (!json.isNullOrBlank()) {
                            setAppConfig(ApiProvider.json.fromJson(json, AppConfigBean::class.java))
                            appConfig?.let { onLoaded(it) }
                        }
                    }
                }
            )
        }

        fun fetchAppConfigV2(
            scope: CoroutineScope = viewModel.viewModelScope,
            onLoaded: (AppConfigBean) -> Unit
        ) {
            CoroutineLauncher.launch(
                scope = scope,
                block = { repository.fetchAppConfigV2() },
                onSuccess = { response ->
                    if (response.isSuccess) {
                        // Failures are silent: onLoaded is not called and no saved copy is read.
                        response.data?.let { onLoaded(it) }
                    }
                }
            )
        }

        fun fetchProvinces(
            scope: CoroutineScope = viewModel.viewModelScope,
            onLoaded: (List<ProvinceBean>) -> Unit
        ) {
            CoroutineLauncher.launch(
                scope = scope,
                block = { repository.fetchProvinceList() },
                onSuccess = { response ->
                    if (response.isSuccess) {
                        provinces = response.data
                        response.data?.let { onLoaded(it) }
                    }
                }
            )
        }

        fun fetchUserConfig(
            scope: CoroutineScope = viewModel.viewModelScope,
            onLoaded: (UserConfigBean) -> Unit
        ) {
            CoroutineLauncher.launch(
                scope = scope,
                block = { repository.fetchUserConfig() },
                onSuccess = { response ->
                    if (response.isSuccess) {
                        // Same pattern as fetchAppConfig: success overwrites userConfig, failure
                        // restores the saved copy from LocalCache, and onLoaded runs only when a
                        // config is at hand.
                        setUserConfig(response.data)
                        response.data?.let { onLoaded(it) }
                    } else {
                        val json = LocalCache.getString("BASE_USER_CONFIG_BEAN-1.1", null)
                        if (!json.isNullOrBlank()) {
                            setUserConfig(ApiProvider.json.fromJson(json, UserConfigBean::class.java))
                            userConfig?.let { onLoaded(it) }
                        }
                    }
                }
            )
        }

        fun pushDeviceInfo(type: Int) {
            // Each call makes its own IO scope with no owner, so the upload is not cancelled with
            // any screen and its result is discarded.
            CoroutineScope(Dispatchers.IO).async {
                repository.pushDeviceInfo(type)
            }.start()
        }
    }

    class CommonConfigRepository : BaseRepository() {
        suspend fun checkService(): ApiResponse<Any?> {
            // Loading and error display are turned off for this check; the other requests use
            // request's defaults.
            return request(showLoading = false, showError = false) {
                ApiClient.serverCheckApi.checkServer()
            }
        }

        suspend fun fetchAppConfig(): ApiResponse<AppConfigBean> {
            return request {
                // Sends the device IMEI and the WatchMan token as oaid.
                ApiClient.userApi.getAppConfig(
                    imei = DeviceIdUtils.getIMEI(BaseApplication.instance),
                    oaid = WatchManUtil.getWatchManToken()
                )
            }
        }

        suspend fun fetchAppConfigV2(): ApiResponse<AppConfigBean> {
            return request {
                // Sends constant identifiers instead of the device's IMEI and WatchMan token.
                ApiClient.userApi.getAppConfig(
                    imei = "",
                    oaid = "00000000000000000000000000000000"
                )
            }
        }

        suspend fun fetchRechargeType(): ApiResponse<RechargeType> {
            return request {
                ApiClient.userApi.getPayChannel()
            }
        }

        suspend fun fetchProvinceList(): ApiResponse<List<ProvinceBean>> {
            return request {
                ApiClient.userApi.getRegions()
            }
        }

        suspend fun fetchUserConfig(): ApiResponse<UserConfigBean> {
            return request {
                ApiClient.userApi.getGeneralSettingOption()
            }
        }

        suspend fun pushDeviceInfo(type: Int): ApiResponse<DeviceResponse> {
            return request {
                // Waits 2000 ms inside the request block before building params, so every report
                // lags its trigger by at least two seconds.
                delay(2000L)
                val params = DeviceRequest()
                // May create and persist a device token on first use.
                params.deviceToken = getDeviceToken()
                params.oaid = WatchManUtil.getWatchManToken() ?: ""
                params.type = type
                params.device3 = AppSettings.DeviceId ?: ""
                params.model = Build.MODEL
                params.fingerprint = Build.FINGERPRINT
                params.ua = ua
                params.device2 = AppSettings.umDeviceID ?: ""
                // requestWatchManToken is called here, separately from the getWatchManToken value
                // sent as oaid.
                params.yidun_token = WatchManUtil.requestWatchManToken()
                val context = BaseApplication.instance
                params.androidId = DeviceUtils.getAndroidId(context)
                params.imei = DeviceIdUtils.getIMEI(context)
                params.shumeiDevice = WatchManTokenSource.getShumeiDevice() ?: ""
                ApiClient.userApi.gatherDevice(params)
            }
        }
    }

    /**
     * type is the value that reaches DeviceRequest.type through pushDeviceInfo.
     */
    enum class StartStage(val type: Int) {
        IDFA(-1),
        START(1),
        AUTHORIZE(2),
        HOME(3);
    }

    /**
     * SPUtil key under which getDeviceToken persists the token.
     */
    private const val KEY_DEVICE_TOKEN = "PUSH_DEVICE_TOKEN"
}
