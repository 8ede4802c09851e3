/*
 * Parcelable bundle of an item's id, name, count, icon and display extras, plus three recipient
 * fields declared var so they can change after construction.
 */
package com.gallarex.say.common.net.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class StoreSendBean(
    val id: String? = "",
    val name: String? = "",
    val num: Int = 0,
    val icon: String? = "",
    val colorNickname: List<String> = emptyList(),
    val prettyNumber: String? = "",
    val prettyNumberPic: String? = "",
    var toUserId: String? = "",
    var toUserAvatar: String? = "",
    var toUserName: String? = ""
):Parcelable {
    /**
     * Returning 0 reports that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0
}
