package com.dorvarex.contactspicker.pickerfragment

import androidx.lifecycle.ViewModel
import app.contact.Contact

/**
 * Holds the contact picker's search query and contact list.
 */
class ContactsPickerViewModel : ViewModel() {
    /**
     * Held in a ViewModel so the query and list survive configuration changes.
     */
    var query = ""
    val contactList = mutableListOf<Contact>()
    var loaded = false
    @JvmField
    var allSelected = false
}
