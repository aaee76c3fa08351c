/*
 * Saves the given participant arguments through the fragment's shared view model, passing true,
 * then logs a debug message.
 */
package app.contacts.picker.fragment

import app.attendance.query.CreateParticipantArgs
import com.dorvarex.contactspicker.pickerfragment.ContactsPickerFragment
import timber.log.Timber

suspend fun importContacts(
    fragment: ContactsPickerFragment,
    contacts: List<CreateParticipantArgs>
) {
    fragment.sharedEventViewModel.saveParticipants(contacts, true)
    Timber.d("Done!")
}
