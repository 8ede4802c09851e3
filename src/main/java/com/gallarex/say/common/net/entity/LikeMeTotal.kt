/*
 * Wraps a single integer total in an immutable data class.
 */
package com.gallarex.say.common.net.entity

data class LikeMeTotal(
    val total: Int
)
