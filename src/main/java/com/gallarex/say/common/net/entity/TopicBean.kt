/*
 * Holds a single topic, carried as its text alone.
 */
package com.gallarex.say.common.net.entity

/**
 * content is non-null, so it never needs a null check.
 */
data class TopicBean(
    val content: String = "",
)
