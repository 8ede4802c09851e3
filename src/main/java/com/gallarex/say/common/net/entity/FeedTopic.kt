package com.gallarex.say.common.net.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A feed topic. Parcelable: it travels in Intents and Bundles as "feedTopic".
 */
@Parcelize
data class FeedTopic(
    val id: Int = 0,
    val title: String? = null,
    val pic: String? = null,
) : Parcelable
