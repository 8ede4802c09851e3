package com.gallarex.say.common.net.entity

/**
 *
@param id 账号 ID
@param platform 提现平台类型
@param yidun_token 易盾 token
@param accountId 收款账户 ID
@param tax_id 纳税信息 id
 */
data class DrawApply (
    val id:String,
    val platform:String,
    var yidun_token : String? = null,
    val accountId:Int? = null,
    val tax_id:Int? = null
) {
    /**
     * The names the withdraw screen builds it with: goodsId is id, withdrawWay is platform,
     * alipayAccountId is accountId, taxId is tax_id.
     */
    constructor(goodsId: String, withdrawWay: String, alipayAccountId: Int? = null, taxId: Int? = null) :
        this(id = goodsId, platform = withdrawWay, accountId = alipayAccountId, tax_id = taxId)
}
