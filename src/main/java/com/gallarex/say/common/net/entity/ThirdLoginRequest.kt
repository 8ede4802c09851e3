package com.gallarex.say.common.net.entity

/**
 * POST /customer/thirdLogin (code, login_type, watchManToken, openid) and POST /user/thirdBind
 * (code, type, userid).
 */
data class ThirdLoginRequest(
    val code: String? = null,
    val type: Int? = null,
    val userid: String? = null,
    val login_type: Int? = null,
    val watchManToken: String? = null,
    val openid: String? = null,
)
