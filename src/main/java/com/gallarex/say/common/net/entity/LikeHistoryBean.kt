/*
 * Holds a list of LikeHistoryUser entries plus a nullable integer lastId.
 */
package com.gallarex.say.common.net.entity

data class LikeHistoryBean(
    val lastId : Int?,
    val list: List<LikeHistoryUser>
)
