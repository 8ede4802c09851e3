/*
 * Holds LikeMeUser entries, a nullable lastId, and two integer totals, newLikeTotal and total.
 */
package com.gallarex.say.common.net.entity

data class LikeMeBean(
    val lastId : Int?,
    val list: List<LikeMeUser>,
    val newLikeTotal: Int,
    val total: Int
)
