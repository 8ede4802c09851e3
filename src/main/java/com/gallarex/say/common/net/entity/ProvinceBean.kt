package com.gallarex.say.common.net.entity

/**
 * One province of GET /user/region with its cities.
 */
data class ProvinceBean(
    val id: Int = 0,
    val name: String = "",
    val cityList: List<CityBean> = emptyList(),
)
