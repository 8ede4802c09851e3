package com.gallarex.say.common.net.entity

/**
 * One paper tape; paperTapeId 0 means there is none.
 */
data class PaperTapeInfo(
    val paperTapeId: Int = 0,
    val audio: String? = null,
    val content: String? = null,
) {
    fun isEmpty(): Boolean = paperTapeId == 0
}
