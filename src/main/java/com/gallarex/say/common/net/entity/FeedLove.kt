package com.gallarex.say.common.net.entity

/**
 * One love story (GET /feed/loveDetail, /feed/loveList); nothing in the tree reads its fields yet.
 */
class FeedLove
