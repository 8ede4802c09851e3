/*
 * Holds one audio or video call's peer, room, display and matching data as a Parcelable.
 * writeToParcel and the Parcel constructor must process fields in the same order, and each
 * nullable Int, enum or Boolean is preceded by a 1/0 presence flag so that null survives the round
 * trip.
 */
package com.gallarex.say.common.net.entity

import android.os.Parcel
import android.os.Parcelable

data class AudioVideoCallBean(
    var type: Int? = 1,
    val userId: String?,
    val roomId: String?,
    val faceUrl: String?,
    val nickname: String?,
    val isCamera: Boolean=true,
    var fastMatchLogId: Int?=0,
    val pageSource: TTCallSourceType? = null,
    val  needRecharge :Boolean?=false,
    var callContent: String?,
) : Parcelable {

    /**
     * Gives 1 when fastMatchLogId is non-null and non-zero, else 0; the default 0 gives 0, while
     * 42 gives 1.
     */
    fun getSource(): Int =  if (fastMatchLogId != null && fastMatchLogId != 0) 1 else 0

    /**
     * For a flagged field, the first readInt is the flag, and a second readInt holds the value
     * only when the flag is non-zero.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt()==0) null else parcel.readInt()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt()==0) null else parcel.readInt()!!,
        if (parcel.readInt()==0) null else {
            // The enum travels as its constant name, and valueOf throws if no constant has that
            // name.
            val name = parcel.readString()
            TTCallSourceType.valueOf(name!!)
        },
        if (parcel.readInt()==0) null else parcel.readInt() != 0,
        parcel.readString(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (type == null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(type!!)
        }
        parcel.writeString(userId)
        parcel.writeString(roomId)
        parcel.writeString(faceUrl)
        parcel.writeString(nickname)
        // isCamera is non-null, so it has no flag; 1 means true.
        parcel.writeInt(if (isCamera) 1 else 0)
        if (fastMatchLogId==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(fastMatchLogId!!)
        }
        if (pageSource==null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeString(pageSource.name)
        }
        if (needRecharge==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (needRecharge) 1 else 0)
        }
        parcel.writeString(callContent)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AudioVideoCallBean> {
        override fun createFromParcel(parcel: Parcel): AudioVideoCallBean {
            return AudioVideoCallBean(parcel)
        }

        override fun newArray(size: Int): Array<AudioVideoCallBean?> {
            return arrayOfNulls(size)
        }
    }
}
