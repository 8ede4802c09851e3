package com.gallarex.say.common.net.entity

data class WhoSeeMeBean(
    val userId: String? = null,
)
