package com.gallarex.say.common.net.entity

/**
 * A page of a list. lastId is the cursor to send for the next page; null or 0 means the first.
 */
data class PageBean<T>(
    var lastId: Int? = null,
    var list: List<T> = emptyList(),
)
