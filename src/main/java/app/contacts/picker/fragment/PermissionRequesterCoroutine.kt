/*
 * Loads contacts for the picker fragment and feeds them into its view model, adapter and layout as
 * they arrive. invoke suspends until the flow from ContactLoader.loadContacts ends. Each contact
 * is appended to the shared contactList and reselected if its id is in args.selectedItems, and
 * then the list is re-sorted by name. In LOAD_ASYNC mode the adapter refreshes after every
 * contact. In LOAD_SYNC mode it refreshes once in onCompletion, which also shows the empty text,
 * updates the select bar and enables the select button.
 */
package app.contacts.picker.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.contact.Contact
import app.contacts.picker.contact.ContactLoader
import com.dorvarex.contactspicker.LoadMode
import com.dorvarex.contactspicker.pickerfragment.ContactsPickerFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PermissionRequesterCoroutine(private val fragment: ContactsPickerFragment) {
    suspend operator fun invoke() {
        val context = fragment.requireContext()
        val contactLoader = ContactLoader(context)
        val limitColumns = fragment.args.columnLimit

        contactLoader.loadContacts(limitColumns)
            .onEach { contact ->
                fragment.viewModel.contactList.add(contact)

                // A linear search of the passed ids for each contact.
                if (fragment.args.selectedItems.contains(contact.contactId)) {
                    fragment.adapter.toggleSelection(contact.contactId)
                }

                if (fragment.viewModel.contactList.size > 1) fragment.viewModel.contactList.sortWith(
                    NameComparator()
                )

                if (fragment.args.loadingMode == LoadMode.LOAD_ASYNC) {
                    // UI work goes through the view's lifecycleScope, which runs on the main
                    // thread and is cancelled when the view is destroyed.
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.adapter.notifyDataSetChanged()
                        fragment.binding.progressBar.visibility = View.GONE
                    }
                }
            }
            .onCompletion {
                // Runs once loading has ended, also when it failed
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    if (fragment.viewModel.contactList.isEmpty()) fragment.binding.tvNoContacts.visibility =
                        View.VISIBLE

                    if (fragment.args.loadingMode == LoadMode.LOAD_SYNC) fragment.adapter.notifyDataSetChanged()

                    fragment.updateSelectBarContents(fragment, fragment.adapter.selectedCount)
                    fragment.binding.progressBar.visibility = View.GONE
                    fragment.binding.selectButton.isEnabled = true
                }
            }
            .collect()
    }


    class NameComparator : java.util.Comparator<Contact> {
        override fun compare(o1: Contact, o2: Contact): Int {
            val lName1 = o1.displayName.lowercase()
            val lName2 = o2.displayName.lowercase()
            // Case-insensitive order: "alice" sorts before "Bob", whereas a plain compareTo would
            // put "Bob" first because 'B' is below 'a'.
            return lName1.compareTo(lName2)
        }

    }
}
