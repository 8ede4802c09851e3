/*
 * A tape record whose emptiness is decided by its id alone.
 */
package com.gallarex.say.common.net.entity

/**
 * One paper tape; paperTapeId 0 means there is none. uid is its writer's.
 */
data class PaperTapeInfo(
    val paperTapeId: Int = 0,
    val audio: String? = null,
    val content: String? = null,
    val uid: String? = null,
) {
    /**
     * The other fields are ignored, and the default id of 0 counts as empty.
     */
    fun isEmpty(): Boolean = paperTapeId == 0
}
