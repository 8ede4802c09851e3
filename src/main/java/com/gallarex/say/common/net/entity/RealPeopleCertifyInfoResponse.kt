package com.gallarex.say.common.net.entity

/**
 * The parameters the face-verify SDK is started with.
 */
data class RealPeopleCertifyInfoResponse(
    val faceId: String? = null,
    val agreementNo: String? = null,
    val openApiAppId: String? = null,
    val openApiAppVersion: String? = null,
    val openApiNonce: String? = null,
    val openApiUserId: String? = null,
    val openApiSign: String? = null,
    val keyLicence: String? = null,
)
