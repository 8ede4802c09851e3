/*
 * Holds the data for one page: an amount, tip and FAQ texts, status codes, platform and product
 * lists, and optional tax data. Only bankCardMax and taxAccountList can be reassigned after
 * construction.
 */
package com.gallarex.say.common.net.entity

/**
 * The last three properties have defaults, so callers may omit them.
 */
data class TellerDrawPage(
    val amount: String,
    val bindAlipayTip: String,
    val bindBankCardTip: String,
    val bindWeixinTip: String,
    val faq: String,
    /**
     * 实名认证结果
     */
    val idcardVerify: Int,
    val mobileHasBind: Int,
    val platforms: List<Platform>,// 银行卡信息
    val products: List<Product>,
    val needAudit: Boolean,// 是否开启了审核
    val dialogContent: String,
    var bankCardMax: Int,// 最多可绑定的银行卡数
    val bankCardIsMultiple: Int,
    val newPlatforms: List<Platform>,// 平台列表
    val alipayAccounts: List<Platform>,
    val useTax:Int =0, //是否启用增值税政策
    val taxView:TaxViewBean? = null,
    var taxAccountList:List<TaxAccountBean>? = null
)
