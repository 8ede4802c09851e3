/*
 * Carries one image's height, width, url and smallPic between Android components as a Parcelable.
 * writeToParcel and Creator must keep the same field order.
 */
package com.gallarex.say.common.net.entity

import android.os.Parcel
import android.os.Parcelable

data class Pic(
    val height: Int,
    val url: String,
    val width: Int,
    val smallPic: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(height)
            writeString(url)
            writeInt(width)
            writeString(smallPic)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Pic> = Creator()
    }

    class Creator : Parcelable.Creator<Pic> {
        override fun createFromParcel(parcel: Parcel): Pic {
            // Reads the fields in the order writeToParcel wrote them: int, string, int, string. A
            // null string read here throws at its !! check.
            return Pic(
                parcel.readInt(),
                parcel.readString()!!, parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Pic?> {
            return Array<Pic?>(size) { null }
        }

    }

}
