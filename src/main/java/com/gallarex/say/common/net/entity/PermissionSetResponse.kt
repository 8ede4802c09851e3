package com.gallarex.say.common.net.entity

/**
 * GET /userMessageSetting/info: each switch is 1 on, 0 off.
 */
data class PermissionSetResponse(
    val isEnableFateRecommend: Int = 0,
    val isHideLocation: Int = 0,
    val isHideNobilityLevel: Int = 0,
    val isHideVisitor: Int = 0,
    val isHideUser: Int = 0,
    val isHideHome: Int = 0,
)
