/*
 * Request body pairing a phone number with its SMS code.
 */
package com.gallarex.say.common.net.entity

data class BindPhoneRequest(
    val phone: String? = null,
    val smsCode: String? = null,
)
