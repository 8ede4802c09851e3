package com.gallarex.say.common.net.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The chat partner handed to the chat screens.
 */
@Parcelize
data class ImBean(
    val userId: String? = null,
    var faceUrl: String? = null,
    var nickName: String? = null,
) : Parcelable
