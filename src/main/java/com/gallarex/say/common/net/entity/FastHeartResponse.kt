/*
 * Holds an integer info flag, gift strings and a greet count.
 */
package com.gallarex.say.common.net.entity

/**
 * leftGreetNum is -1 when the constructor call leaves it out.
 */
data class FastHeartResponse(val isFinishInfo: Int, val gift: List<String>, val leftGreetNum: Int = -1) {

    /**
     * True only when isFinishInfo is exactly 1; any other value gives false.
     */
    fun isFinishInfoTrue() = isFinishInfo == 1
}
