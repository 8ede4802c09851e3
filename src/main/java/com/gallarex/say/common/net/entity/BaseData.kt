package com.gallarex.say.common.net.entity

/**
 * Socket 1014 payload: the users offered for a fast greeting.
 */
data class BaseData(
    val recommend: List<UserBean>? = null,
)
