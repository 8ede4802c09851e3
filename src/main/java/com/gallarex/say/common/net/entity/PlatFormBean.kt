package com.gallarex.say.common.net.entity

/**
 * 平台切换
 *
 */
data class PlatFormBean(
    val type: String,
    val name: String,
    var discountPrice:String,//支付时候的折扣
    var choice: Boolean
)
