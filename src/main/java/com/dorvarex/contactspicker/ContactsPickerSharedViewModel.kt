/*
 * ViewModel holding a replaceable ContactParcel list, empty until assigned, across configuration
 * changes.
 */
package com.dorvarex.contactspicker

import androidx.lifecycle.ViewModel
import app.contact.ContactParcel

class ContactsPickerSharedViewModel: ViewModel() {

    var contacts = emptyList<ContactParcel>()
    
}
