/*
 * Holds card number, ID card, name and an optional id as a Parcelable; writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package com.gallarex.say.common.net.entity

import android.os.Parcel
import android.os.Parcelable

data class BankInfo(
    var cardNo: String,
    var idCard: String,
    var name: String? = "",
    var id: Int?,
) : Parcelable {
    /**
     * cardNo and idCard are non-null, so they are read with !!; id comes as a 1/0 flag, followed
     * by the value only when the flag is non-zero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt()==0) null else parcel.readInt(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardNo)
        parcel.writeString(idCard)
        parcel.writeString(name)
        if (id==null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BankInfo> {
        override fun createFromParcel(parcel: Parcel): BankInfo {
            return BankInfo(parcel)
        }

        override fun newArray(size: Int): Array<BankInfo?> {
            return arrayOfNulls(size)
        }
    }

}
