package com.gallarex.say.common.net.entity

/**
 * Result of POST /feed/praise: the moment's praise count and whether the user now praises it (1).
 */
data class PraiseNum(
    val praiseCount: Int = 0,
    val praiseState: Int = 0,
)
