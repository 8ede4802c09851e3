package com.gallarex.say.common.net.entity

/**
 * The local data kept with a received message: the income it earned.
 */
data class LocalCustomBean(
    var msgIncomeBean: MsgIncomeBean? = null,
)
