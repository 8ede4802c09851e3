package com.gallarex.say.common.net.entity

/**
 * The cloudCustomData JSON of an IM message. heartBeatStatus 1/2 marks the two sides of a
 * heartbeat; autofate 1 marks a fate message; gold and customerMsgKey key the sender's income.
 */
data class CloudCustomBean(
    var heartBeatStatus: Int? = null,
    val receiverRemark: String? = null,
    val senderDecoration: DecorationBean? = null,
    val unGiftIcon: Int? = null,
    val customerMsgKey: String? = null,
    val autofate: Int = 0,
    val gold: String? = null,
)
