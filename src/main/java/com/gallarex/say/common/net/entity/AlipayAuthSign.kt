package com.gallarex.say.common.net.entity

/**
 * GET /user/alipayLoginAuthSign: the signed auth info the Alipay auth call takes.
 */
data class AlipayAuthSign(
    val sign: String? = null,
)
