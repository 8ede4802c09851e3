/*
 * Carries a gift's display, price and optional fields and implements Parcelable by hand.
 * writeToParcel writes each field in declaration order and CREATOR.createFromParcel reads them in
 * that same order, so any added or reordered field must change both. Nullable Ints get a 0/1
 * presence marker first.
 */
package com.gallarex.say.common.net.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Gift(
    val allowCombo: Int,
    val badgeDot: String,
    val icon: String,
    val id: Int,
    val bagId: Int,
    val name: String,
    val title: String,
    val price: Int,
    val svga: String?,
    val num: Int?,
    val info: String?,
    val valid_duration: String?,
    val type: Int?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Gift> {
        /**
         * Reading out of order, or hitting a null where !! is used, throws.
         */
        override fun createFromParcel(parcel: Parcel): Gift {
            return Gift(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Gift?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because only ints and strings are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(allowCombo)
        parcel.writeString(badgeDot)
        parcel.writeString(icon)
        parcel.writeInt(id)
        parcel.writeInt(bagId)
        parcel.writeString(name)
        parcel.writeString(title)
        parcel.writeInt(price)
        // Nullable strings need no marker; Parcel.writeString stores null and readString returns
        // it.
        parcel.writeString(svga)
        // num = 5 writes 1 then 5; null writes only 0.
        if (num == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(num)
        }
        parcel.writeString(info)
        parcel.writeString(valid_duration)

        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
    }
}
