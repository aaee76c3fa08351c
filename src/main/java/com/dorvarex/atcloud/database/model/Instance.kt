package com.dorvarex.atcloud.database.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Instance(
    var startDateTime: String,
    var endDateTime: String,
    var note: String? = ""
) : Parcelable {

    /**
     * Leaves both times as empty strings and note as "".
     */
    constructor() : this("", "")

    /**
     * Describe the kinds of special objects contained in this Parcelable instance's marshaled representation. For example, if the object will include a file descriptor output as part of its state, return CONTENTS_FILE_DESCRIPTOR. Otherwise, return 0.
     * @return int a bitmask indicating the set of special object types marshalled by the Parcelable.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel. Only note may be null there. The times are read
     * back with !!, which throws on null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(startDateTime)
        out.writeString(endDateTime)
        out.writeString(note)
    }

    companion object {

        const val START_DATE_TIME = "startDateTime"
        const val END_DATE_TIME = "endDateTime"
        const val NOTE = "note"

        @JvmField val CREATOR: Parcelable.Creator<Instance> = object : Parcelable.Creator<Instance> {
            override fun createFromParcel(parcel: Parcel): Instance {
                return Instance(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Instance?> {
                return arrayOfNulls(size)
            }

        }

    }
}
