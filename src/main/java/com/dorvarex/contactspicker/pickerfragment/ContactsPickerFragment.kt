/*
 * Shows the device's contacts in a searchable list and lets the user pick one contact or several.
 * The screen's texts and options all come from the navigation arguments. onViewCreated restores
 * the saved query, builds the adapter over the view model's contact list, wires the buttons and
 * asks for READ_CONTACTS, with the result handled by PermissionResultCallback. In single mode a
 * click hands the contact to the activity-scoped shared view model and leaves the screen.
 * finishPicking reads each selected contact's photo and fields into a Participant, passes it
 * through sharedEventViewModel, starts the import on a background coroutine and navigates up.
 */
package com.dorvarex.contactspicker.pickerfragment

import android.Manifest
import android.content.ContentUris
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.application.ATCApplication
import app.attendance.query.ImageLoader
import com.dorvarex.atcloud.database.model.Participant
import app.databinding.ContactsBinding as FragmentContactsPickerBinding
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel
import com.dorvarex.common.exceptions.CannotHappenException
import com.dorvarex.contactspicker.ChoiceMode
import com.dorvarex.contactspicker.ContactsPickerSharedViewModel
import app.contact.Contact
import app.contact.ContactParcel
import app.contacts.picker.fragment.BackClickListener
import app.contacts.picker.fragment.ContactsAdapter
import app.contacts.picker.fragment.ContactsPickerFragmentArgs
import app.contacts.picker.fragment.ContactsPickerFragmentBase
import app.contacts.picker.fragment.PermissionResultCallback
import app.contacts.picker.fragment.ReloadClickListener
import app.contacts.picker.fragment.SelectAllClickListener
import app.contacts.picker.fragment.importContacts
import app.core.common.utils.changeStatusBarColor
import app.core.common.utils.viewBinding
import com.tomash.androidcontacts.contactgetter.main.FieldType
import com.tomash.androidcontacts.contactgetter.main.contactsGetter.ContactsGetterBuilder
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The fragment is its own SearchView listener, so typing and submitting both go to the adapter's
 * filter.
 */
class ContactsPickerFragment : ContactsPickerFragmentBase(R.layout.fragment_contacts_picker),
    SearchView.OnQueryTextListener {
    @Inject
    lateinit var imageRepo: ImageLoader

    /**
     * The binding is made from requireView(), so it can only be read while the view exists, from
     * onViewCreated onward.
     */
    val binding: FragmentContactsPickerBinding          by viewBinding {
        FragmentContactsPickerBinding.bind(requireView())
    }
    /**
     * Fragment-scoped, so the query and the loaded contact list survive a configuration change and
     * are reused when the view is rebuilt.
     */
    val viewModel: ContactsPickerViewModel              by viewModels()
    val sharedEventViewModel: SharedEventViewModel      by activityViewModels()
    val args: ContactsPickerFragmentArgs                by navArgs()
    /**
     * Assigned only in onViewCreated; the search callbacks and finishPicking need it to be set
     * first.
     */
    lateinit var adapter: ContactsAdapter

    /**
     * Permission requester.
     */
    val permissionRequester: ActivityResultLauncher<String> =
        this.registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            PermissionResultCallback(this)
        )

    /**
     * Enables the bar button only for a positive count and puts the count into the enabled text,
     * e.g. count 3 formats args.selectTextEnabled with "3"; count 0 shows args.selectTextDisabled.
     */
    fun updateSelectBarContents(fragment: ContactsPickerFragment, count: Int) {
        fragment.binding.selectAllButton.isEnabled = count > 0
        if (count > 0) {
            fragment.binding.selectAllButton.text = fragment.getString(
                fragment.args.selectTextEnabled,
                "$count"
            )
        } else {
            fragment.binding.selectAllButton.text = fragment.getString(fragment.args.selectTextDisabled)
        }
    }

    /**
     * End the contact picker, importing the selected contacts as participants.
     */
    fun finishPicking() {
        Timber.i("LC: ContactsPickerFragment - finishPicking")
        // One parcel per selected contact, in the order the adapter returns them.
        val resultContacts: MutableList<ContactParcel> = ArrayList()
        for (contact in adapter.selectedContacts) {
            resultContacts.add(
                ContactParcel(contact)
            )
        }

        Timber.i("LC: ContactsPickerFragment - importContacts")
        val host = resultContacts
        // Contacts that map to null are dropped by filterNotNull, so importEvents can be shorter
        // than the selection.
        val importEvents = host.map {
            // Each parcel must carry a numeric contactId; a null id throws here.
            val contactId = it.contactId!!.toLong()

            Timber.d(
                "Use of fetchThumbnailUri()"
            )

            // This finds the photo for this contact
            val appContext = ATCApplication.appContext
            // Only checks that the contact has at least one photo data row; the rows' contents are
            // not read.
            val cursor =
                appContext.contentResolver.query(
                    ContactsContract.Data.CONTENT_URI, null,
                    ContactsContract.Data.CONTACT_ID + "=" + contactId + " AND " + ContactsContract.Data.MIMETYPE + "='" + ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE + "'", null, null
                )
            var contactUri: Uri? = null
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // The URI is built from the contact id rather than the row, e.g. id 42 gives
                    // the contacts/42/photo directory.
                    val baseUri = ContentUris.withAppendedId(
                        ContactsContract.Contacts.CONTENT_URI,
                        contactId
                    )
                    // Return the photo Uri.
                    contactUri =
                        Uri.withAppendedPath(baseUri, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY)
                    // The cursor is closed on both branches; a null cursor leaves contactUri null,
                    // so no thumbnail is set.
                    cursor.close()
                } else
                    cursor.close()
            }


            // Fetch the contact fields and convert them to the participant fields.
            val context = ATCApplication.appContext
            // A fresh builder per contact, limited below to the listed fields.
            val contactFields =
                ContactsGetterBuilder(context)

            val dataFields = listOf(
                FieldType.EMAILS,
                FieldType.ADDRESS,
                FieldType.NAME_DATA,
                FieldType.NOTES,
                FieldType.ORGANIZATION,
                FieldType.PHONE_NUMBERS
            ).toTypedArray()

            contactFields.addField(*dataFields)
            // The lookup takes an Int, so the Long id is narrowed here.
            val contactData =
                contactFields.getById(contactId.toInt())

            val part: Participant
            // A contact with no data or no full name yields null and is skipped.
            if (contactData != null && contactData.nameData.fullName != null) {
                val displayName =
                    requireNotNull(contactData.nameData.fullName) { "Should be called with valid participant contact data only" }
                // Each field takes the first entry of its list, or an empty string when there is
                // none.
                val phone = contactData.phoneList.firstOrNull()?.mainData ?: ""
                val email = contactData.emailList.firstOrNull()?.mainData ?: ""
                val street = contactData.addressesList.firstOrNull()?.mainData ?: ""
                val company = contactData.organization?.name ?: ""
                val jobTitle = contactData.organization?.title ?: ""
                val note = contactData.note ?: ""

                part = Participant(
                    displayName, phone, email, street, company,
                    jobTitle, note
                )

                if (contactUri != null) {
                    // The random key ties the image the loader fetches to the participant through
                    // thumbnailRef.
                    val imageKey = UUID.randomUUID().toString()
                    imageRepo.loadUriImageWithKey(
                        contactUri,
                        imageKey
                    )

                    Timber.d(
                        "Participant as imported: %s",
                        part
                    )
                    part.thumbnailRef = imageKey

                    // Both branches pass the participant on; they differ only in whether
                    // thumbnailRef was set.
                    sharedEventViewModel.toParticipantData(part)
                } else {
                    sharedEventViewModel.toParticipantData(part)
                }
            } else
                null
        }.filterNotNull()

        // Import the participants in the background
        GlobalScope.launch(Dispatchers.Default) { importContacts(this@ContactsPickerFragment, importEvents) }

        // Navigation does not wait for the background import started just above.
        val navController = findNavController()
        navController.navigateUp()
    }

    /**
     * Saving the text in viewModel.query lets onViewCreated put it back into the SearchView;
     * returning true marks the event handled.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        viewModel.query = newText
        adapter.filterText = newText
        val filter = adapter.ContactFilter()
        filter.filter(adapter.filterText)
        return true
    }

    /**
     * Runs the same filter as onQueryTextChange but does not save the query in the view model.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        adapter.filterText = query
        val filter = adapter.ContactFilter()
        filter.filter(adapter.filterText)
        return true
    }

    override fun onStart() {
        super.onStart()
        Timber.i("LC: ContactsPickerFragment - onStart")
    }

    override fun onStop() {
        super.onStop()
        Timber.i("LC: ContactsPickerFragment - onStop")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.i("LC: ContactsPickerFragment - onViewCreated")

        val searchItem = binding.topAppBar.menu.findItem(R.id.search)
        val searchView = searchItem.actionView as SearchView
        // Restores the saved text without submitting it.
        searchView.setQuery(viewModel.query, false)
        searchView.setOnQueryTextListener(this)


        binding.topAppBar.setNavigationOnClickListener(
            BackClickListener(this)
        )

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // The adapter is given the view model's list itself, so loaded contacts are kept across
        // view rebuilds.
        adapter = ContactsAdapter(
            viewModel.contactList,
            object : ContactsAdapter.OnContactClickListener {
                override fun onContactClick(contact: Contact, count: Int) {
                    updateSelectBarContents(
                        this@ContactsPickerFragment,
                        count
                    )
                    // In single mode the first click hands the contact to the caller and leaves the screen.
                    if (args.selectionMode == ChoiceMode.CHOICE_MODE_SINGLE) {
                        // The shared view model is scoped to the activity, so the caller can read
                        // this one-contact list after navigateUp.
                        activityViewModels<ContactsPickerSharedViewModel>().value.contacts = listOf(ContactParcel(contact))
                        findNavController().navigateUp()
                    }
                }
            }
        )
        binding.selectAllButton.setOnClickListener(
            ReloadClickListener(this)
        )
        binding.selectButton.setOnClickListener(
            SelectAllClickListener(this)
        )

        Timber.i("LC: ContactsPickerFragment - loadContacts")
        // Asked each time the view is created; the grant or denial arrives later in
        // PermissionResultCallback.
        permissionRequester.launch(Manifest.permission.READ_CONTACTS)

        binding.recyclerView.adapter = adapter

        Timber.i("LC: ContactsPickerFragment - initialiseUI")
        binding.recyclerView.setHideScrollbar(args.hideScrollbar)
        binding.recyclerView.setTrackVisible(args.showTrack)

        // The select panel is shown only in multiple mode.
        binding.controlPanel.visibility =
            if (args.selectionMode === ChoiceMode.CHOICE_MODE_MULTIPLE) View.VISIBLE else View.GONE
        // Single mode must not come with preselected items; that combination throws.
        if (args.selectionMode === ChoiceMode.CHOICE_MODE_SINGLE
            && args.selectedItems.isNotEmpty()
        ) {
            throw CannotHappenException() // Should not have got here!!!
        }

        binding.topAppBar.setNavigationIcon(R.drawable.ic_cross_white)
        binding.topAppBar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.context_status_bar_color))
        changeStatusBarColor(ContextCompat.getColor(requireContext(), R.color.context_toolbar_color))
        binding.topAppBar.title = getString(args.title)
        binding.selectButton.text = getString(args.selectAllText)
        // Starts with the disabled text until a click reports a count through
        // updateSelectBarContents.
        binding.selectAllButton.text = getString(args.selectTextDisabled)
    }
}
