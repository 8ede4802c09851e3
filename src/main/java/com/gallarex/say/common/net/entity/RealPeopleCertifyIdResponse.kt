/*
 * Carries one certify id, null when the server leaves it out.
 */
package com.gallarex.say.common.net.entity

data class RealPeopleCertifyIdResponse(
    val certifyId: String? = null,
)
