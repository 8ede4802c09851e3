package com.gallarex.say.common.net.entity

/**
 * lianlian订单信息
 */
data class LianLianPayBean(
  val gateway_url : String?
)
