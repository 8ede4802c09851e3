package com.gallarex.say.common.net.entity

/**
 * GET /home/getMakeFriendCond and the body of its edit: the home list filter. A null value means
 * any; realPortrait 1 asks for users with a verified portrait only.
 */
data class HomeFilterBean(
    var ageStart: Int? = null,
    var ageEnd: Int? = null,
    var heightStart: String? = null,
    var heightEnd: String? = null,
    var homeProvinceId: Int? = null,
    var homeCityId: Int? = null,
    var homeProvince: String? = null,
    var homeCity: String? = null,
    var purpose: String? = null,
    var assets: String? = null,
    var realPortrait: Int? = null,
)
