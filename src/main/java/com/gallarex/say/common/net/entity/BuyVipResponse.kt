package com.gallarex.say.common.net.entity

/**
 * GET /vip: the member's state, the plans and the pay platforms.
 */
data class BuyVipResponse(
    val info: VipInfo? = null,
    val price: List<VipPrice?>? = null,
    val platforms: MutableList<PlatFormBean>? = null,
)
