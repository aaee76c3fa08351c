/*
 * Copies a Contact into a Parcelable snapshot so it can be passed through a Parcel, with contactId
 * turned into a String. writeToParcel and the private Parcel constructor must use the same field
 * order: id, name, selected flag, photo Uri, thumbnail Uri, phone list, address list. CREATOR
 * rebuilds instances through that constructor.
 */
package app.contact

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class ContactParcel : Parcelable {
    var contactId: String?
    var displayName: String?
    var selected: Boolean = false
    var photoUri: Uri?
    var thumbUri: Uri?
    var phoneNumbers: MutableList<String>? = mutableListOf()
    val addresses: MutableList<LabeledValue> = mutableListOf()

    constructor(contact: Contact) {
        contactId = contact.contactId.toString()
        displayName = contact.displayName
        selected = contact.selected
        photoUri = contact.photoUri
        thumbUri = contact.thumbUri
        phoneNumbers!!.clear()
        phoneNumbers!!.addAll(contact.phoneNumbers)
        addresses.clear()
        addresses.addAll(contact.addresses)
    }

    private constructor(`in`: Parcel) {
        contactId = `in`.readString()
        displayName = `in`.readString()
        // selected is sent as a byte, 1 for true and 0 for false. On reading, any nonzero byte
        // becomes true.
        selected = `in`.readByte().toInt() != 0
        photoUri = `in`.readParcelable(Uri::class.java.classLoader)
        thumbUri = `in`.readParcelable(Uri::class.java.classLoader)
        // createStringArrayList replaces the initial empty list. It returns null when a null list
        // was written, and the nullable field type accepts that.
        phoneNumbers = `in`.createStringArrayList()
        // readTypedList fills the existing addresses list in place and builds each element with
        // LabeledValue.CREATOR.
        `in`.readTypedList(addresses, LabeledValue.CREATOR)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contactId)
        dest.writeString(displayName)
        dest.writeByte((if (selected) 1 else 0).toByte())
        dest.writeParcelable(photoUri, flags)
        dest.writeParcelable(thumbUri, flags)
        dest.writeStringList(phoneNumbers)
        dest.writeTypedList(addresses)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ContactParcel> = object : Parcelable.Creator<ContactParcel> {
            override fun createFromParcel(`in`: Parcel): ContactParcel {
                return ContactParcel(`in`)
            }

            override fun newArray(size: Int): Array<ContactParcel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
