package com.gallarex.say.common.net.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One tab of the feed lists: type is the list type sent to GET /feed/listNew.
 */
@Parcelize
data class TitleTab(
    val type: Int = 0,
    val title: String? = null,
) : Parcelable
