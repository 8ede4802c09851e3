package app.user

import android.graphics.drawable.NinePatchDrawable
import android.util.Log
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.common.GiftHelper
import app.common.LocalCache
import app.config.AppConstants
import app.log.LogManager
import app.route.RouteNavigator
import launcher.CoroutineLauncher
import com.gallarex.say.common.net.entity.BuyDiamondViewFrontPage
import com.gallarex.say.common.net.entity.IMPinnedListData
import com.gallarex.say.common.net.entity.ImChatResponse
import com.gallarex.say.common.net.entity.ImRecentConversation
import com.gallarex.say.common.net.entity.ReportPayingBean
import com.gallarex.say.common.net.entity.UserBaseInfoResponse
import com.gallarex.say.common.util.AppToast
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.MainScope
import java.util.Collections

class UserManager {

    companion object UserSessionCompanion {
        /**
         * A default lazy is synchronized, so all callers share one instance.
         */
        private val instanceHolder: Lazy<UserManager> = lazy { UserManager() }

        /**
         * Returns an empty string when no token is stored.
         */
        fun getLoginToken() = LocalCache.getString("LOGIN_TOKEN", "") ?: ""
        fun getToken() = getLoginToken()

        /** Stores the token of a login, which every request and the socket send. */
        fun setLoginToken(token: String?) = LocalCache.putString("LOGIN_TOKEN", token)

        fun getUserManager() = instanceHolder.value
        fun getInstance() = instanceHolder.value
        val instance: UserManager @JvmName("instanceValue") get() = instanceHolder.value

        /** 打开用户详情页 */
        fun openUserDetail(userId: String) {
            RouteNavigator.navigate("/home/userDetail", userId)
        }
    }

    @get:JvmName("userInfoValue") @set:JvmName("userInfoValue")
    var userInfo: UserBaseInfoResponse? = null
    private var mode = 0
    private var imChatResponse: ImChatResponse? = null

    private var hasGreeted = false
    private var isFollowed = false

    private var isLiveOn: Boolean = false
    @get:JvmName("isPremiumValue") @set:JvmName("isPremiumValue")
    var isPremium = false
    private var fromUserId: String? = null
    @get:JvmName("toUserIdValue") @set:JvmName("toUserIdValue")
    var toUserId: String? = null
    private var isTeenModeLocked: Boolean = false
    private var isTeenModeEnabled: Boolean = false
    @get:JvmName("isLoadedValue") @set:JvmName("isLoadedValue")
    var isLoaded = false
    private val lock = Any()
    private val scope = MainScope()
    private val repositoryLazy = lazy { UserRepository() }
    private val ninePatchCacheLazy = lazy { androidx.collection.LruCache<String, NinePatchDrawable>(50) }
    private var recentConversations: MutableList<ImRecentConversation> =
        Collections.synchronizedList(mutableListOf())
    private var heartConversations: MutableList<ImRecentConversation> =
        Collections.synchronizedList(mutableListOf())
    private var favoriteConversations: MutableList<ImRecentConversation> =
        Collections.synchronizedList(mutableListOf())
    private var callConversations: MutableList<ImRecentConversation> =
        Collections.synchronizedList(mutableListOf())
    private var pinnedConversations: MutableList<ImRecentConversation> =
        Collections.synchronizedList(mutableListOf())

    private var cursor: String? = ""
    private var cachePrefix = "tc"
    private var cacheSuffix: String = ""

    fun setLiveOn(liveOn: Boolean) {
        this.isLiveOn = liveOn
    }

    fun isLiveOnFlag(): Boolean {
        return this.isLiveOn
    }

    fun setGreeted(greeted: Boolean) {
        this.hasGreeted = greeted
    }

    fun hasGreetedFlag(): Boolean {
        return this.hasGreeted
    }

    fun hasLocation(): Boolean {
        // Both the province and the city must be positive, and a missing profile counts as 0.
        return (this.userInfo?.nowProvinceId ?: 0) > 0 && (this.userInfo?.nowCityId ?: 0) > 0
    }

    fun hasAssets(): Boolean {
        return !this.userInfo?.assets.isNullOrBlank()
    }

    fun hasPhone(): Boolean {
        return !this.userInfo?.phone.isNullOrEmpty()
    }

    fun isPremiumUser(): Boolean {
        // Reads the singleton rather than this instance. Live status alone also counts as premium.
        val userManager = UserSessionCompanion.getUserManager()
        return userManager.isLiveOn || userManager.isPremiumFlag()
    }

    fun isFigureAudited(): Boolean {
        return this.userInfo?.isFigureAuditStatus ?: false
    }

    fun isSuspended(): Boolean {
        return this.userInfo?.state == 7
    }

    fun hasHeight(): Boolean {
        return !this.userInfo?.height.isNullOrBlank()
    }

    fun hasHomeLocation(): Boolean {
        return (this.userInfo?.homeProvinceId ?: 0) > 0 && (this.userInfo?.homeCityId ?: 0) > 0
    }

    fun isMale(): Boolean {
        // With no profile or sex 0, falls back to the cached sex, which defaults to 1. An unknown
        // sex therefore counts as male.
        if (userInfo == null || userInfo?.sex == 0) {
            val cachedSex = LocalCache.getInt("USER_SEX_CACHE", 1)
            if (cachedSex != 1) {
                return false
            }
        } else if (userInfo?.sex != 1) {
            return false
        }
        return true
    }

    fun isFrozen(): Boolean {
        return this.userInfo?.state == 6
    }

    fun isRealNameVerified(): Boolean {
        return this.userInfo?.isRealName ?: false
    }

    fun isRealPortraitVerified(): Boolean {
        return this.userInfo?.isRealPortrait ?: false
    }

    fun hasPurpose(): Boolean {
        return !this.userInfo?.purpose.isNullOrBlank()
    }

    fun isTeenModeOn(): Boolean {
        return this.userInfo?.teenState == 1
    }

    /**
     * An empty id falls back to the cached uid. If neither exists, the crash report user is left
     * unchanged.
     */
    fun setUserId(id: String = "") {
        if (id.isNotEmpty()) {
            CrashReport.setUserId(id)
        } else {
            val cachedId = LocalCache.getString("USER_ID_CACHE", "")
            if (!cachedId.isNullOrEmpty()) {
                CrashReport.setUserId(cachedId)
            }
        }
    }

    fun refreshUser() {
        val infoViewModel = UserInfoViewModel()
        infoViewModel.refreshUserInfo(false)
    }

    fun setMode(mode: Int) {
        this.mode = mode
    }

    fun getMode(): Int {
        return this.mode
    }

    fun markTeenModeOff() {
        // With no profile loaded, nothing changes except a save that does nothing.
        this.userInfo?.teenState = 0
        saveUserCache()
    }

    fun markTeenModeOn() {
        this.userInfo?.teenState = 1
        saveUserCache()
    }

    /**
     * Marks the session as loaded even when the info is null. A null value does not overwrite the
     * cached id or sex, because saveUserCache skips when there is no profile.
     */
    fun setUserInfo(userInfo: UserBaseInfoResponse?) {
        this.isLoaded = true
        this.userInfo = userInfo
        saveUserCache()
        LogManager.setUserId(userInfo?.uid ?: "")
    }

    fun saveUserCache() {
        if (this.userInfo != null) {
            LocalCache.putString("USER_ID_CACHE", this.userInfo?.uid)
            LocalCache.putObject("BASE_INFO_BEAN", this.userInfo)
            // A missing or 0 sex is stored as 1, which matches the default isMale reads back.
            if (this.userInfo?.sex == null || this.userInfo?.sex == 0) {
                LocalCache.putInt("USER_SEX_CACHE", 1)
            } else {
                LocalCache.putInt("USER_SEX_CACHE", this.userInfo?.sex ?: 1)
            }
        }
    }

    fun isPremiumFlag(): Boolean {
        return this.isPremium
    }

    fun setPremium(premium: Boolean) {
        this.isPremium = premium
    }

    fun getUid(): String? {
        return this.userInfo?.uid
    }

    fun getUserInfo(): UserBaseInfoResponse? {
        return this.userInfo
    }

    fun setFollowed(followed: Boolean) {
        this.isFollowed = followed
    }

    fun isFollowedFlag(): Boolean {
        return this.isFollowed
    }

    /** 是否为 VIP 用户（直接读取 vip 字段） */
    fun isVip(): Boolean {
        return userInfo?.isVip ?: false
    }

    /**
     * State 7 (suspended) is checked before state 6 (frozen). The action runs only when neither
     * applies; otherwise only a toast is shown.
     */
    fun runIfAllowed(runnable: () -> Unit) {
        val userManager = UserSessionCompanion.getUserManager()
        if (userManager.isSuspended()) {
            AppToast.show(AppConstants.ToastMessages.ACCOUNT_SUSPENDED)
        } else if (userManager.isFrozen()) {
            AppToast.show(AppConstants.ToastMessages.ACCOUNT_FROZEN)
        } else {
            runnable()
        }
    }

    fun checkAndRun(runnable: () -> Unit) = runIfAllowed(runnable)
    fun execute(runnable: () -> Unit) = runIfAllowed(runnable)
    fun runWhenReady(runnable: () -> Unit) = runIfAllowed(runnable)

    fun loadUserInfo() = refreshUser()
    fun getIsVip() = isVip()

    // Read as properties by callers.
    val uid: String? @JvmName("uidValue") get() = getUid()
    val isMale: Boolean @JvmName("isMaleValue") get() = isMale()
    val isVip: Boolean @JvmName("isVipValue") get() = isVip()
    val isSuspended: Boolean @JvmName("isSuspendedValue") get() = isSuspended()
    val isFrozen: Boolean @JvmName("isFrozenValue") get() = isFrozen()
    val isRealNameVerified: Boolean @JvmName("isRealNameVerifiedValue") get() = isRealNameVerified()
    val isRealPortraitVerified: Boolean @JvmName("isRealPortraitVerifiedValue") get() = isRealPortraitVerified()
    val isPremiumUser: Boolean @JvmName("isPremiumUserValue") get() = isPremiumUser()
    val isPremiumFlag: Boolean @JvmName("isPremiumFlagValue") get() = isPremiumFlag()
    val isLiveOnFlag: Boolean @JvmName("isLiveOnFlagValue") get() = isLiveOnFlag()
    val isTeenModeEnabledFlag: Boolean @JvmName("isTeenModeEnabledFlagValue") get() = isTeenModeEnabledFlag()

    fun setFromUserId(fromUserId: String?) {
        this.fromUserId = fromUserId
    }

    fun getFromUserId(): String? {
        return this.fromUserId
    }

    fun setToUserId(toUserId: String?) {
        this.toUserId = toUserId
    }

    fun getToUserId(): String? {
        return this.toUserId
    }

    fun setTeenModeLocked(locked: Boolean) {
        this.isTeenModeLocked = locked
    }

    fun isTeenModeLockedFlag(): Boolean {
        return this.isTeenModeLocked
    }

    fun setTeenModeEnabled(enabled: Boolean) {
        this.isTeenModeEnabled = enabled
    }

    fun isTeenModeEnabledFlag(): Boolean {
        return this.isTeenModeEnabled
    }

    fun setLoaded(loaded: Boolean) {
        this.isLoaded = loaded
    }

    fun isLoaded(): Boolean {
        return this.isLoaded
    }

    fun getRealPeopleDeclaration(): String {
        return "${LocalCache.getString("REAL_PEOPLE_VERIFY_DECLARATION", "")}"
    }

    fun setRealPeopleDeclaration(content: String) {
        LocalCache.putString("REAL_PEOPLE_VERIFY_DECLARATION", content)
    }

    fun getLock(): Any {
        return this.lock
    }

    /**
     * Clear and addAll run under one lock, so readers holding the same lock never see a
     * half-filled list.
     */
    fun replaceRecentConversations(data: List<ImRecentConversation>) {
        synchronized(this.lock) {
            this.recentConversations.clear()
            this.recentConversations.addAll(data)
            return
        }
    }

    /**
     * Returns the shared backing list, not a copy. The lock only covers returning the reference.
     */
    fun getRecentConversations(): List<ImRecentConversation> {
        synchronized(this.lock) {
            return this.recentConversations
        }
    }

    fun replaceHeartConversations(data: List<ImRecentConversation>) {
        synchronized(this.lock) {
            this.heartConversations.clear()
            this.heartConversations.addAll(data)
            return
        }
    }

    fun getHeartConversations(): List<ImRecentConversation> {
        synchronized(this.lock) {
            return this.heartConversations
        }
    }

    fun replaceFavoriteConversations(data: List<ImRecentConversation>) {
        synchronized(this.lock) {
            this.favoriteConversations.clear()
            this.favoriteConversations.addAll(data)
            return
        }
    }

    fun getFavoriteConversations(): List<ImRecentConversation> {
        synchronized(this.lock) {
            return this.favoriteConversations
        }
    }

    fun replaceCallConversations(data: List<ImRecentConversation>) {
        synchronized(this.lock) {
            this.callConversations.clear()
            this.callConversations.addAll(data)
            return
        }
    }

    fun getCallConversations(): List<ImRecentConversation> {
        synchronized(this.lock) {
            return this.callConversations
        }
    }

    fun updatePinnedConversations(data: List<ImRecentConversation>) {
        synchronized(this.lock) {
            this.pinnedConversations.clear()
            // 按 userId 去重
            for (conversation in data) {
                // Removes duplicates by userId and keeps the first one in the input order.
                if (!this.pinnedConversations.any { item -> item.userId == conversation.userId }) {
                    this.pinnedConversations.add(conversation)
                }
            }
            // Clears these fields before the list is persisted, so they are never written to the
            // cache. These are the caller's own objects, so the caller sees the fields cleared as
            // well.
            for (conversation in this.pinnedConversations) {
                conversation.cloudCustomBean = null
                conversation.customBean = null
            }
            val pinnedData = IMPinnedListData(this.pinnedConversations)
            val key = "${cachePrefix}_$cacheSuffix"
            Log.i("Key1", key)
            LocalCache.putObject(key, pinnedData)
            return
        }
    }

    /**
     * Replaces the list reference without taking the lock and keeps the passed list as it is.
     */
    fun setPinnedConversations(list: MutableList<ImRecentConversation>) {
        this.pinnedConversations = list
    }

    fun getPinnedConversationsList(): List<ImRecentConversation> {
        return this.pinnedConversations
    }

    fun getPinnedConversations(): List<ImRecentConversation> {
        synchronized(this.lock) {
            // Reads the cache only when the in-memory list is empty, so a pinned list that is
            // emptied on purpose is refilled from the last saved copy.
            if (this.pinnedConversations.isEmpty()) {
                // Must build the key exactly as updatePinnedConversations does. Set the suffix
                // before either call, or another entry is read.
                val key = "${cachePrefix}_$cacheSuffix"
                Log.i("Key", key)
                val pinnedData =
                    LocalCache.getObject(key, IMPinnedListData::class.java)
                if (pinnedData != null) {
                    this.pinnedConversations.addAll(pinnedData.list)
                }
            }
            if (this.pinnedConversations.isNotEmpty()) {
                this.pinnedConversations.sortWith(
                    compareBy(
                        { it.timestamp },
                        { it.unreadCount > 0 },
                        { it.userId })
                )
                this.pinnedConversations.reverse()
            }
            return this.pinnedConversations
        }
    }

    fun getCursor(): String? {
        return this.cursor
    }

    fun setCursor(cursor: String?) {
        this.cursor = cursor
    }

    fun setCacheSuffix(suffix: String) {
        this.cacheSuffix = suffix
    }

    fun getCacheSuffix(): String {
        return this.cacheSuffix
    }

    fun getNinePatchCache(): androidx.collection.LruCache<String, NinePatchDrawable> {
        return this.ninePatchCacheLazy.value
    }

    fun heartWithResult(
        activity: FragmentActivity,
        parent: ViewGroup,
        userId: String,
        source: Int? = null,
        bizId: Int? = null,
        onHeart: (Boolean) -> Unit = {}
    ) {
        val userManager = UserSessionCompanion.getUserManager()
        userManager.runIfAllowed {
            val infoViewModel = UserInfoViewModel()
            infoViewModel.heart.observeState(activity) {
                // Every outcome calls onHeart once: true on success, false on failure or error.
                onSuccess {
                    LiveEventBus.get("USER_HEART").post(userId)
                    onHeart(true)
                }
                onFailed { _, _ ->
                    onHeart(false)
                }
                onError {
                    onHeart(false)
                }
            }
            infoViewModel.heart(userId, source, bizId)
        }
    }

    fun heart(
        activity: FragmentActivity,
        parent: ViewGroup,
        userId: String,
        source: Int? = null,
        bizId: Int? = null,
        fromPage: String = BuyDiamondViewFrontPage.UNKNOWN_GO.frontPage,
        onHeartSuccess: () -> Unit = {}
    ) {
        val userManager = UserSessionCompanion.getUserManager()
        userManager.runIfAllowed {
            val infoViewModel = UserInfoViewModel()
            // Only success is handled here. Failures and errors never call onHeartSuccess.
            infoViewModel.heart.observeState(activity) {
                onSuccess { data ->
                    GiftHelper.showGiftEffect(parent, data.gift, leftGreetNum = data.leftGreetNum)
                    LiveEventBus.get("USER_HEART").post(userId)
                    onHeartSuccess()
                }
            }
            infoViewModel.heart(userId, source, bizId, fromPage)
        }
    }

    fun getRepository(): UserRepository {
        return this.repositoryLazy.value
    }

    fun setImChatResponse(response: ImChatResponse?) {
        this.imChatResponse = response
    }

    fun getImChatResponse(): ImChatResponse? {
        return this.imChatResponse
    }

    /**
     * Sends only the ids that are not null, so the list holds one or two entries. The report is
     * skipped when both ids are null.
     */
    fun reportPaying(type: Int) {
        val fromId = this.fromUserId
        if (fromId != null || this.toUserId != null) {
            val bean = ReportPayingBean(
                setOfNotNull(
                    fromId,
                    this.toUserId
                ), type
            )
            // Runs on the main scope and ignores the result.
            CoroutineLauncher.launch(this@UserManager.scope, {
                getRepository().reportPaying(bean)
            }, {
            })
        }
    }
}
