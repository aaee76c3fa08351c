/*
 * Holds one participant's attendance record for one instance: a status code plus a note and four
 * yes/no flags. It can be flattened into an Android Parcel and rebuilt from one. String constants
 * name each stored field. The companion also supplies a map that puts the status and all four
 * flags back to their defaults.
 */
package com.dorvarex.atcloud.database.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Attendance (
    var participantKey: String,
    var instanceKey: String,
    var status: Int = 0,
    var note: String? = "",
    var late: Boolean = false,
    var childPickupMade: Boolean = false,
    var payed: Boolean = false,
    var breakMade: Boolean = false
) : Parcelable {

    /**
     * The no-argument constructor leaves both keys empty and every other field at its default, so
     * status starts as UNSET.
     */
    constructor() : this("", "")

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in CREATOR.createFromParcel, or the values
     * land in the wrong fields. Each boolean is written as 1 or 0 and read back as true when the
     * value is nonzero.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(participantKey)
        out.writeString(instanceKey)
        out.writeInt(status)
        out.writeString(note)
        out.writeInt(if (late) 1 else 0)
        out.writeInt(if (childPickupMade) 1 else 0)
        out.writeInt(if (payed) 1 else 0)
        out.writeInt(if (breakMade) 1 else 0)
    }

    companion object {

        /**
         * These are the values stored in status.
         */
        const val UNSET = 0
        const val IN = 1
        const val OUT = 2
        const val OUT_UNKNOWN = 3
        const val OUT_SICK = 4
        const val OUT_EXCUSED = 5

        const val PARTICIPANT_KEY = "participantKey"
        const val INSTANCE_KEY = "instanceKey"
        const val FIELD_INSTANCE_KEY = "instanceKey"
        const val FIELD_STATUS = "status"
        const val FIELD_NOTE = "note"
        const val FIELD_LATE = "late"
        const val FIELD_CHILD_PICKUP_MADE = "childPickupMade"
        const val FIELD_PAYED = "payed"
        const val FIELD_HAD_BREAK = "breakMade"

        /**
         * The getter builds a new HashMap on every access, so a caller may change its copy without
         * affecting anyone else. It sets status to UNSET and the four flags to false, and leaves
         * out the note and both keys.
         */
        @JvmStatic
        val emptyAttendanceFields: Map<String, Any>
            get() = HashMap<String, Any>().apply {
                put(Attendance.FIELD_STATUS, Attendance.UNSET)
                put(Attendance.FIELD_HAD_BREAK, false)
                put(Attendance.FIELD_LATE, false)
                put(Attendance.FIELD_PAYED, false)
                put(Attendance.FIELD_CHILD_PICKUP_MADE, false)
            }

        @JvmField val CREATOR: Parcelable.Creator<Attendance> = object : Parcelable.Creator<Attendance> {
            // The two keys use !!, so a parcel holding null there throws; only the note may come
            // back null.
            override fun createFromParcel(parcel: Parcel): Attendance =
                Attendance(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )

            override fun newArray(size: Int): Array<Attendance?> = arrayOfNulls(size)
        }
    }
}
