package com.gallarex.say.common.net.entity

/**
 * The income of one received message; incomeState 2 and up is final.
 */
data class MsgIncomeBean(
    var incomeState: Int = 0,
    val customerMsgKey: String? = null,
)
