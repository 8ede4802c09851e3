/*
 * Holds app-wide settings: the APK channel, the privacy-protocol flag and device identifiers. Each
 * identifier is cached in memory and persisted through SPUtil or LocalCache. channelName is fixed
 * once, in the object's init, from the first source that yields a value. channel is a separate,
 * lazily cached value that is read only through readChannel. The identifier getters reload from
 * storage when the in-memory value is null or empty, and each setter writes both memory and
 * storage, so a stored value is reused on later starts.
 */
package app.config

import app.common.DeviceUtils
import app.common.HashUtils
import app.common.LocalCache
import app.common.SPUtil
import com.gallarex.say.common.base.BaseApplication
import com.tencent.vasdolly.helper.ChannelReaderUtil
import com.umeng.commonsdk.UMConfigure
import hume.ChannelUtils

/**
 * App 全局设置单例。
 *
 * 负责管理设备ID、渠道号、隐私协议授权等配置。
 */
object AppSettings {

    /**
     * 初始化标识，默认 true。
     */
    var initialized = true

    /**
     * 附加字段，默认空字符串。
     */
    var extra: String? = ""
    
    private var deviceId: String? = ""
    private var oaid: String? = ""
    private var umDeviceId: String? = ""
    /**
     * 缓存渠道号，避免多次读取。
     */
    private var cachedChannel: String? = null

    /**
     * 当前 APK 渠道号。
     *
     * 读取优先级：
     * 1. [ChannelUtils.getChannel] 读取的渠道
     * 2. 缓存中已记录的渠道（"CHANNEL_KEY_PP"）
     * 3. 由 [readChannel] 解析，非默认渠道时写入缓存
     *
     * @return 渠道字符串，默认 "guanbao"
     */
    val channelName: String

    /**
     * Example: ChannelUtils returns nothing, CHANNEL_KEY_PP is absent and readChannel gives
     * huawei, so channelName becomes huawei and is stored for later starts. A result of guanbao is
     * not stored, so readChannel runs again on every such start.
     */
    init {
        val channel = ChannelUtils.getChannel(BaseApplication.instance)
        if (channel.isNullOrEmpty()) {
            val firstUidKey = "CHANNEL_KEY_PP"
            // Only presence is tested here; the value is then read again with guanbao as its
            // default.
            val firstUid = SPUtil.getString(firstUidKey, null)
            if (firstUid != null) {
                // 先从缓存获取
                channelName = SPUtil.getString(firstUidKey, "guanbao") ?: "guanbao"
            } else {
                // 缓存为空时解析渠道，非默认渠道才记录
                channelName = readChannel()
                if ("guanbao" != channelName) {
                    SPUtil.putString(firstUidKey, channelName)
                }
            }
        } else {
            channelName = channel
        }
    }
    /**
     * Unlike channelName, this skips ChannelUtils and CHANNEL_KEY_PP; the setter overrides the
     * value for the rest of the process without persisting it.
     */
    var channel: String?
        get() {
            if (cachedChannel == null) {
                cachedChannel = readChannel()
            }
            return cachedChannel
        }
        set(channel) {
            cachedChannel = channel
        }

    /**
     * 华为渠道标识。
     */
    val isHuawei: Boolean get() = "huawei" == channelName
    /**
     * 官包渠道标识（默认渠道）。
     *
     * 崩溃上报中用作开发设备标记。
     */
    val isGuanbaoChannel: Boolean get() = channelName == "guanbao"

    /**
     * 隐私协议授权标识。
     * @return true 已同意，false 未同意
     */
    val isAgreedProtocol: Boolean get() = LocalCache.getBoolean("IS_AGREE_PROTOCOL_KEY_230511", false)

    /**
     * 设置隐私协议授权标识。
     */
    fun setAgreedProtocol(agree: Boolean) {
        // Writes the same key that isAgreedProtocol reads on each access, so the change is seen at
        // once.
        LocalCache.putBoolean("IS_AGREE_PROTOCOL_KEY_230511", agree)
    }

    /**
     * 获取设备唯一标识（deviceId）。
     *
     * 优先取内存值，其次取缓存；缓存为空时由设备信息计算哈希作为默认值，并持久化保存。
     */
    val DeviceId: String?
        get() {
            // An empty id counts as missing, so the stored value is consulted again on each such
            // call.
            if (deviceId.isNullOrEmpty()) {
                val uid = SPUtil.getString("DEVICE_KEY", "")
                // When the stored value is missing or empty, the key is read again with the
                // build-info hash as its default, and setDeviceId stores the result, so later
                // starts reuse that hash.
                setDeviceId(if (uid.isNullOrEmpty()) {
                    SPUtil.getString(
                        "DEVICE_KEY",
                        HashUtils.hash(
                            DeviceUtils.getBuildInfo(
                                BaseApplication.instance
                            )
                        )
                    )
                } else {
                    uid
                })
            }
            return deviceId
        }

    fun setDeviceId(deviceId: String?) {
        this.deviceId = deviceId
        SPUtil.putString("DEVICE_KEY", deviceId)
    }

    /**
     * 获取 OAID（匿名设备标识符）。
     *
     * 内存为空时从持久化存储读取。
     */
    val OaId: String?
        get() {
            // If storage also holds nothing, oaid stays empty and the empty text is written back
            // to storage on every access.
            if (oaid.isNullOrEmpty()) {
                setOaid(LocalCache.getString("OAID_KEY", ""))
            }
            return oaid
        }

    fun setOaid(oaId: String?) {
        oaid = oaId
        LocalCache.putString("OAID_KEY", oaId)
    }

    /**
     * 获取友盟设备 ID（UMIDString）。
     *
     * 优先取友盟 SDK 的值，取不到时读取缓存。
     */
    val umDeviceID: String?
        get() {
            // The SDK value is tried first whenever the cached value is empty. The stored
            // "UM_DEVICE_KEY" is read only if the SDK also gives nothing, and is kept until then.
            if (umDeviceId.isNullOrEmpty()) {
                umIdString.takeUnless { it.isNullOrEmpty() }?.let { setUmDeviceId(it) }
                if (umDeviceId.isNullOrEmpty()) {
                    setUmDeviceId(SPUtil.getString("UM_DEVICE_KEY", ""))
                }
            }
            return umDeviceId
        }

    fun setUmDeviceId(uid: String?) {
        umDeviceId = uid
        SPUtil.putString("UM_DEVICE_KEY", uid)
    }

    /**
     * 获取友盟设备 ID（同步方法）。
     *
     * 调用友盟 SDK 实时获取。
     */
    val umIdString: String?
        get() = UMConfigure.getUMIDString(BaseApplication.instance)

    /**
     * 读取当前 APK 渠道号。
     *
     * 逻辑：
     * 1. 调用 [ChannelReaderUtil.getChannel] 读取渠道信息
     * 2. 若读取到则使用该渠道
     * 3. 若读取不到（null/empty）默认 "guanbao"
     *
     * @return 渠道字符串
     */
    fun readChannel(): String {
        val channel = ChannelReaderUtil.getChannel(BaseApplication.instance)
        if (channel != null && channel.isNotEmpty()) {
            return channel
        }
        return "guanbao"
    }
}
