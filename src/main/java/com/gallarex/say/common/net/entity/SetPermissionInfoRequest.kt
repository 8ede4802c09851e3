package com.gallarex.say.common.net.entity

/**
 * POST /userMessageSetting/edit: the switches to change (1 on, 0 off); unset ones are not sent.
 */
data class SetPermissionInfoRequest(
    var isEnableFateRecommend: Int? = null,
    var isHideLocation: Int? = null,
    var isHideNobilityLevel: Int? = null,
    var isHideVisitor: Int? = null,
    var isHideUser: Int? = null,
    var isHideHome: Int? = null,
)
