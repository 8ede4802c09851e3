/*
 * Carries a type code, title and account. Moshi reads and writes it through a generated adapter,
 * and Android can pass it as a Parcelable.
 */
package com.gallarex.say.common.net.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThirdBean(
    val type: Int,
    val title: String,
    val account: String
) : Parcelable {
    /**
     * Reads fields in the same int, string, string order that writeToParcel writes them, and
     * throws if either string is null.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString()!!,
        source.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeString(title)
        dest.writeString(account)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ThirdBean> = object : Parcelable.Creator<ThirdBean> {

            override fun createFromParcel(source: Parcel) = ThirdBean(source)

            override fun newArray(size: Int): Array<ThirdBean?> {
                return arrayOfNulls(size)
            }
        }

    }

}
