package com.gallarex.say.common.net.entity

/**
 * One entry of the asset log list (GET /money/assetLogList): diamonds and balance (yuan) moved.
 */
data class AssetLog(
    val id: Int = 0,
    val title: String? = null,
    val diamond: Long = 0,
    val amount: String? = null,
    val time: String? = null,
)
