package com.gallarex.say.common.net.entity

/**
 * GET /home/makeFriendCond and the body of its edit: the home list filter.
 */
data class HomeFilterBean(
    var heightStart: String? = null,
    var heightEnd: String? = null,
    var homeProvinceId: Int? = null,
    var homeCityId: Int? = null,
)
