package com.gallarex.say.common.net.entity

/**
 * One entry of GET /home/getRewardList: type 1 register reward, 3 perfect-info reward.
 */
data class RewardListResponse(
    val type: Int = 0,
    val data: List<RewardBean>? = null,
)
