package com.gallarex.say.common.net.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * POST /user/idcardVerify body. Parcelable: it is handed to the face-verify screen as
 * "idCardVerify".
 */
@Parcelize
data class IdCardRequest(
    val certifyId: String? = null,
    val name: String? = null,
    val idNumber: String? = null,
) : Parcelable
