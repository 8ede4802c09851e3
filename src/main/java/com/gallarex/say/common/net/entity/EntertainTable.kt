package com.gallarex.say.common.net.entity

/**
 * GET /feed/table: the tabs of the feed (type is the list type of GET /feed/listNew).
 */
data class EntertainTable(
    val list: List<TitleTab>? = null,
)
