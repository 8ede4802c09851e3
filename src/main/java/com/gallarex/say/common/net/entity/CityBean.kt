/*
 * A city's id and name, defaulting to 0 and empty.
 */
package com.gallarex.say.common.net.entity

data class CityBean(
    val id: Int = 0,
    val name: String = "",
)
