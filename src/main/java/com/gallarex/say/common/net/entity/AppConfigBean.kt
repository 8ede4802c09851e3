package com.gallarex.say.common.net.entity

/**
 * Equality and hashCode cover every constructor field, including the var ones, so changing a field
 * after using an instance as a map key or set member breaks lookup. showBeauty is 1 when a caller
 * omits it.
 */
data class AppConfigBean(
    val androidShowRecreation: Int,//是否压缩接口0否 1是
    val switchBuriedPoint: Int,//上报打点0否 1是
    val unreadMessagesSeconds: Long,//未付费会话用户发送私信推荐无聊APP间隔
    val deleteMessagesSeconds: Long,//未付费24小时以上没有发消息的无聊APP用户，被男方删除私信后赠送引导内容间隔
    var delete1v1MsgSecond: Long,//未付费24小时以上没有发消息的普通1v1通话聊天用户，被男方删除私信后赠送引导间隔
    var delete1v1FateMsgSecond: Long,//命定标记的1v1通话聊天用户，被男方删除私信后赠送引导内容间隔
    var boy1v1NoSendMsgSecond: Long,//付费状态下，24小时内未发送私信的1v1通话聊天用户推荐个人礼间隔
    var boy1v1NoSendMsgDeleteSecond: Long,//付费状态下，24小时内无私信且被删除的1v1通话聊天用户推荐个人礼间隔
    val amode: Int,// 0开启  1关闭查询模式
    val consumeRankListSwitch: Int,// 消费榜-开关 0:关闭 1：打开
    val assetLogTimeType: List<AssetLogTimeType>?,//明细时间类型筛选
    val zegoTimeoutDuration: Int,//即构背景图片失败重试循环次数
    val withdrawalWay: WithdrawalWay?,//当前支持的提现方式
    var IMIsYiDun: Int,//0腾讯 1易盾
    val femaleFastMatchShow: Int,
    val unreadFateMessagesSeconds: Long,//命定标记1v1通话聊天未接通首次发送私信时间间隔
    val deleteFateMessagesSeconds: Long,//命定骚扰动态首次发私信赠送推荐图片时间间隔
    val imStatusRefreshTime: Int,// 对方IM状态未查询到的间隔刷新时间s
    val imLimitCount: Int,//今日限制联系用户数，达到后提示
    /**
     * 客户端说的字段
     */
    var wordMustNeedPic: Int,// 是否需要说字必须拍照
    var disableWomanReg: Int,// 是否禁止女性注册
    var disableManBind: Int,// 男用户是否需要微信登录绑定
    var showYoungerDialog: Int,// 是否出现未成年提示弹窗
    var officialIdList: List<String>?,// 官方账号id列表
    var scriptNoLogin: Int,// 未登录链接跳转 1本地
    var huaweiPushSwitch: Int, // 华为推送 0关，1开
    var forceBindPhone: Int, // 是否强制绑定手机号
    var msgTopWarning: String, // 聊天界面顶部提示，消息内容中包含网址或微信号、qq号、手机号之类的时候出现
    var honor: Honor, // 荣耀联动登录
    var showBeauty: Int = 1, // isShowBeauty 是否显示美颜入口 1为显示  0为不显示
    var chatFeeModel: Int?,// 私信免费收费 1.免费 2.收费
    var videoFeeModel: Int?,// 视频免费收费 1.免费 2.收费
    var audioFeeModel: Int?,// 语音免费收费 1.免费 2.收费
) {
    // Only exactly 1 counts as on; 0 or any other number reads as off, as in the checks below. The
    // fee checks likewise treat null or 1 as free, and only 2 as paid.
    fun isShowHonorPay() = honor.pay == 1
    val isShowHonorLogin get() = honor.login == 1
    val isHuaweiPushOpen get() = huaweiPushSwitch == 1
    fun isForceBindPhone() = forceBindPhone == 1
    fun isFemaleFastMatchShow() = femaleFastMatchShow == 1

    /**
     * 1.免费 2.收费
     */
    val isVideoFee get() = videoFeeModel == 2

    /**
     * 1.免费 2.收费
     */
    val isAudioFee get() = audioFeeModel == 2

    /**
     * 1.免费 2.收费
     */
    fun isChatFee() = chatFeeModel == 2

    // Also read as a property; the getter is renamed so it does not clash with isChatFee().
    @get:JvmName("chatFee")
    val isChatFee get() = isChatFee()

    data class Honor(val pay: Int = 0, val login: Int = 0)

    /**
     * type 1 with a url withdraws on that web page; otherwise in the app.
     */
    data class WithdrawalWay(val type: Int = 0, val url: String? = null)

    /**
     * One time filter of the asset log; nothing in the tree reads its fields yet.
     */
    class AssetLogTimeType
}
