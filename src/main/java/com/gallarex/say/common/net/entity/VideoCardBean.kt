package com.gallarex.say.common.net.entity

data class VideoCardBean(
    val title: String? = null,
    val desc: String? = null,
    val status: String? = null,
    val available: Boolean = false,
)
