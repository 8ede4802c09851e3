package com.gallarex.say.common.net.entity

/**
 * One common word (text, image or audio); state 2 and 3 are usable.
 */
data class TopicP2PFemaleBean(
    val id: Int = 0,
    val text: String? = null,
    val image: String? = null,
    val audio: String? = null,
    val duration: Int? = null,
    val state: Int = 0,
)
