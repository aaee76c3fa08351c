/*
 * Participant holds one person's contact details, dates, active flag and lowercase name copies,
 * and passes between Android components as a Parcelable. The six contact strings arrive as private
 * constructor arguments and are exposed through nullable properties whose setters store null or
 * blank input as an empty string. writeToParcel writes every value in a fixed order, and
 * ParticipantCreator reads them back in that same order into the primary constructor, so the two
 * must change together. The companion constants are strings equal to the property names.
 */
package com.dorvarex.atcloud.database.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Participant(
    var name: String = "",
    private val telephoneArg: String = "",
    private val mailArg: String = "",
    private val addressArg: String = "",
    private val companyArg: String = "",
    private val jobTitleArg: String = "",
    private val noteArg: String = "",
    var startDate: String = "",
    var leaveDate: String = "",
    var active: Boolean = false,
    var thumbnailRef: String? = null,
    var nameLowercase: String = "",
    var lastnameLowercase: String  = "",
    var created: Long = 0
): Parcelable {

    // Null or blank values are stored as an empty string.
    var address: String? = addressArg
    set(s) {
        // The initial value from addressArg bypasses this setter, so only later assignments are
        // normalised: assigning "  " stores "".
        field = if (s.isNullOrBlank()) "" else s
    }
    var note: String? = noteArg
        set(s) {
            field = if (s.isNullOrBlank()) "" else s
        }

    var jobtitle: String? = jobTitleArg
        set(s) {
            field = if (s.isNullOrBlank()) "" else s
        }

    var mail: String? = mailArg
        set(s) {
            field = if (s.isNullOrBlank()) "" else s
        }

    var company: String? = companyArg
        set(s) {
            field = if (s.isNullOrBlank()) "" else s
        }

    var telephone: String? = telephoneArg
        set(s) {
            field = if (s.isNullOrBlank()) "" else s
        }


    companion object {
        const val FIELD_NAME = "name"
        const val FIELD_NAME_LOWERCASE = "nameLowercase"
        const val FIELD_LASTNAME_LOWERCASE = "lastnameLowercase"
        const val FIELD_TELEPHONE = "telephone"
        const val FIELD_ADDRESS = "address"
        const val FIELD_COMPANY = "company"
        const val FIELD_JOBTITLE = "jobtitle"
        const val FIELD_NOTE = "note"
        const val FIELD_MAIL = "mail"
        const val FIELD_ACTIVE = "active"
        const val FIELD_THUMBNAIL_REF = "thumbnailRef"
        const val FIELD_CREATED = "created"

        @JvmField
        val CREATOR: Parcelable.Creator<Participant> = ParticipantCreator()
    }

    /**
     * thumbnailRef becomes "" here, not the primary constructor's default of null.
     */
    constructor(name: String) :  this(name, "", "", "", "", "", "",  "",  "", false, "","","",0)

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(name)
        out.writeString(telephone)
        out.writeString(mail)
        out.writeString(address)
        out.writeString(company)
        out.writeString(jobtitle)
        out.writeString(note)
        out.writeString(startDate)
        out.writeString(leaveDate)
        // The Boolean goes out as an int, 1 for true and 0 for false, and is read back with != 0.
        out.writeInt(if (active) 1 else 0)
        out.writeString(thumbnailRef)
        out.writeString(nameLowercase)
        out.writeString(lastnameLowercase)
        out.writeLong(created)
    }

    private class ParticipantCreator : Parcelable.Creator<Participant>{
        override fun createFromParcel(parcel: Parcel): Participant {
            // Arguments are read in exactly the order writeToParcel wrote them; every string read
            // except thumbnailRef uses !!, which throws if a null was written.
            return Participant(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0, parcel.readString(), parcel.readString()!!, parcel.readString()!!, parcel.readLong())

        }

        /**
         * Returns an array of i nulls for the framework to fill.
         */
        override fun newArray(i: Int): Array<Participant?> {
            return arrayOfNulls(i)
        }

    }
}
