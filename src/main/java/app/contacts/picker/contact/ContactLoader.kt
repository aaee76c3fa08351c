/*
 * Streams the device's contacts as a cold Flow: one query over all data rows, merged per contact
 * id, then filtered by the requested limit and emitted in the order ids first appear.
 */
package app.contacts.picker.contact

import android.content.Context
import android.provider.ContactsContract.CommonDataKinds
import android.provider.ContactsContract.Data
import app.contact.Contact
import app.contact.LabeledValue
import com.dorvarex.contactspicker.LimitColumn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Reads the device's contacts from the ContactsContract data rows: name, phone numbers and mail
 * addresses (as addresses). With EMAIL or PHONE only contacts having that kind of entry are given.
 */
class ContactLoader(private val context: Context) {
    fun loadContacts(limitColumn: LimitColumn): Flow<Contact> = flow {
        // LinkedHashMap keeps the order in which contact ids first appear in the cursor.
        val contacts = LinkedHashMap<Long, Contact>()
        // A null cursor gives an empty flow, and use closes the cursor once the rows are read.
        context.contentResolver.query(Data.CONTENT_URI,
            arrayOf(Data.CONTACT_ID, Data.DISPLAY_NAME, Data.MIMETYPE, Data.DATA1), null, null, null)?.use { c ->
            while (c.moveToNext()) {
                val contact = contacts.getOrPut(c.getLong(0)) { Contact(c.getLong(0)) }
                // A row without a name keeps the name seen on an earlier row.
                contact.displayName = c.getString(1) ?: contact.displayName
                // Rows of other MIME types only register the contact and its name, so a contact
                // with only such rows passes the filter only with NONE.
                when (c.getString(2)) {
                    CommonDataKinds.Phone.CONTENT_ITEM_TYPE -> contact.phoneNumbers.add(c.getString(3))
                    CommonDataKinds.Email.CONTENT_ITEM_TYPE -> contact.addresses.add(LabeledValue(null, c.getString(3)))
                }
            }
        }
        contacts.values.filter {
            when (limitColumn) {
                LimitColumn.EMAIL -> it.addresses.isNotEmpty()
                LimitColumn.PHONE -> it.phoneNumbers.isNotEmpty()
                LimitColumn.NONE -> true
            }
        }.forEach { emit(it) }
    }
}
