package com.gallarex.say.common.net.entity

/**
 * A page of the love feed (GET lastId-paged); lastId is the next cursor.
 */
data class PageFeedLoveBean<T>(
    val lastId: Int? = null,
    val list: List<T> = emptyList(),
)
