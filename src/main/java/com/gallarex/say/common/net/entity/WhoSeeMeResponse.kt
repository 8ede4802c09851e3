package com.gallarex.say.common.net.entity

/**
 * GET /visitor?lastId=: vip tells whether the user may see the visitors.
 */
data class WhoSeeMeResponse(
    val lastId: Int? = null,
    val list: List<WhoSeeMeBean> = emptyList(),
    val vip: Boolean = false,
)
