package com.gallarex.say.common.net.entity

/**
 * GET the masked real name and ID number of the verified user.
 */
data class TrueName(
    val name: String? = null,
    val idNumber: String? = null,
)
