package com.gallarex.say.common.net.entity

/**
 * first is set on the first privilege of a list, which then takes the big layout.
 */
data class PrivilegeBean(
    val icon: String? = null,
    val title: String? = null,
    val desc: String? = null,
    var first: Boolean = false,
)
