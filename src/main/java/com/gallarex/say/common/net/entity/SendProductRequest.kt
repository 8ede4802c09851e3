package com.gallarex.say.common.net.entity

/**
 * POST /bag/sendProduct.
 */
data class SendProductRequest(
    val id: String = "",
    val toUserId: String = "",
    val num: String = "",
)
