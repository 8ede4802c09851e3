package com.gallarex.say.common.net.entity

/**
 * A page of the home user list (GET /home/userList); lastId is the next cursor.
 */
data class HomePageBean<T>(
    val lastId: Int? = null,
    val list: List<T> = emptyList(),
)
