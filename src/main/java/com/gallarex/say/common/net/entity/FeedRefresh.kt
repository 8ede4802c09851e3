/*
 * Each constant names the part of a feed item to redraw.
 */
package com.gallarex.say.common.net.entity

/**
 * Partial-rebind payloads of the feed lists.
 */
enum class FeedRefresh {
    Praise, Comment, Private, Heart
}
