package app.contacts.picker.fragment

import app.attendance.query.CreateParticipantArgs
import com.dorvarex.contactspicker.pickerfragment.ContactsPickerFragment

suspend fun importContacts(
    fragment: ContactsPickerFragment,
    contacts: List<CreateParticipantArgs>
) {
    // The log line runs only after saveParticipants returns.
    fragment.getSharedEventViewModel().saveParticipants(contacts, true)
    u.a.a.d.a("Done!")
}
