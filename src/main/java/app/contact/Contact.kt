/*
 * Holds one contact's display data, phone numbers and labeled addresses. Contacts sort by display
 * name but are equal and hashed only by contactId, so two instances with the same id match even
 * when their names differ.
 */
package app.contact

import android.graphics.Color
import android.net.Uri
import app.color.ColorPalette
import java.util.Random

class Contact(val contactId: Long) : Comparable<Contact> {

    var displayName = ""
    var selected = false
    var photoUri: Uri? = null
    var thumbUri: Uri? = null
    var phoneNumbers = mutableListOf<String>()
    var addresses = mutableListOf<LabeledValue>()
    var starred: Boolean = false
    var color: Int = Color.BLUE

    // pick a random color from the palette
    init {
        val colorStringList = ColorPalette.indigo
        // Each new instance picks a random entry from ColorPalette.indigo, adds a "#" prefix and
        // parses it, so two instances of one contact may get different colors.
        color = Color.parseColor("#" + colorStringList[Random().nextInt(colorStringList.size)])
    }

    override fun compareTo(other: Contact): Int {
        return displayName.compareTo(other.displayName)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val contact = other as Contact?

        return contactId == contact!!.contactId

    }

    override fun hashCode(): Int {
        return (contactId xor contactId.ushr(32)).toInt()
    }
}
