/*
 * Edits or creates a manager entry for the current event. The mail comes from the navigation
 * arguments or from a picked contact, and the role is chosen with radio buttons. The OK and invite
 * buttons are enabled only for a well-formed address that differs from the signed-in user's. In
 * mode 2 the address is locked and the role radio button is preselected from the admin level.
 * Clicks are delegated to listener classes that receive the fragment itself, so they reach its
 * binding and view models.
 */
package com.dorvarex.atcloud.features.eventmanagement

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.navArgs
import app.analytics.Analytics
import app.event.rights.HiltEventManagementEditCreateFragmentBase
import app.event.rights.EventManagementEditCreateFragmentArgs
import app.event.rights.InviteAttendanceClickListener
import app.event.rights.ManagerMailObserver
import app.event.rights.ManagerRoleClickListener
import app.event.rights.NavigateUpClickListener
import app.event.rights.PickContactsClickListener
import app.livedata.models.getUserAndCurrentEvent
import com.google.firebase.auth.FirebaseAuth
import app.core.common.utils.encrypt
import app.core.common.utils.observeOnce
import app.core.common.utils.setupToolbar
import app.core.common.utils.viewBinding
import app.databinding.InviteFormBinding as FragmentEventManagementEditCreateBinding
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel
import com.dorvarex.atcloud.livedata.viewmodels.UserViewModel
import com.dorvarex.common.exceptions.CannotHappenException
import com.dorvarex.contactspicker.ContactsPickerSharedViewModel
import com.tomash.androidcontacts.contactgetter.main.FieldType
import com.tomash.androidcontacts.contactgetter.main.contactsGetter.ContactsGetterBuilder
import java.util.Locale
import timber.log.Timber

class EventManagementEditCreateFragment :
    HiltEventManagementEditCreateFragmentBase(com.dorvarex.atcloud.R.layout.fragment_event_management_edit_create) {
    /**
     * Bound from requireView(), so it may only be read once the view exists, which is why all
     * access happens in onViewCreated or later.
     */
    val binding by viewBinding { FragmentEventManagementEditCreateBinding.bind(requireView()) }
    val userViewModel: UserViewModel by activityViewModels()
    val sharedEventViewModel: SharedEventViewModel by activityViewModels()
    /**
     * Unlike the activity-scoped view models above, this one is scoped to the fragment; onCreate
     * fills it with the argument mail.
     */
    val editViewModel: EventManagementEditCreateFragmentViewModel by viewModels()
    private val contactsPickerViewModel: ContactsPickerSharedViewModel by activityViewModels()

    private val navArgs by navArgs<EventManagementEditCreateFragmentArgs>()

    private fun updateButtonState() {
        // Check if the mail address is valid to enable the button
        Timber.d("Check OK button enabled")
        var isEnabled = true
        // The whole text must match, so an empty field fails and the buttons start disabled when
        // no mail argument was given.
        if (!Patterns.EMAIL_ADDRESS.matcher(binding.mailEditText.text).matches()) {
            Timber.d("Check: No valid mail")
            isEnabled = false
        }
        Timber.d("Check: ${binding.mailEditText.text}")
        Timber.d("Check: ${FirebaseAuth.getInstance().currentUser?.email}")
        if (binding.mailEditText.text.toString()
                .lowercase(Locale.ROOT) == FirebaseAuth.getInstance().currentUser?.email
                ?.lowercase(Locale.ROOT)
        ) {
            Timber.d("Check: Owner cannot be added as admin")
            isEnabled = false
        }

        // Apply mail address state to buttons
        binding.okButton.isEnabled = isEnabled
        // OK and invite always share the same enabled state.
        binding.inviteButton.isEnabled = isEnabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The navigation arguments are required for the mail, mode and admin level read later.
        if (arguments == null) {
            throw CannotHappenException()
        }

        // Remember that the functionality was used
        if (Analytics.enabled) {
            Analytics.firebaseAnalytics.setUserProperty("UsedManagers", "true")
            Analytics.remoteConfig.setCustomKey("UsedManagers", true.toString())
        }

        // Neither pan nor resize the window for the keyboard
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )

        navArgs.managerMail?.let {
            // Lowercased with Locale.ENGLISH and passed through encrypt; with no mail argument the
            // view model's email stays null.
            editViewModel.email = it.lowercase(Locale.ENGLISH).encrypt()
        }
    }

    override fun onResume() {
        super.onResume()

        // Handle picked contact
        if (!contactsPickerViewModel.contacts.isEmpty()) {
            // Get contactId
            val contacts = contactsPickerViewModel.contacts
            // Cleared before handling, so the same pick is not processed again on a later resume,
            // even if handling below fails.
            contactsPickerViewModel.contacts = emptyList()
            // The picker is expected to deliver a single contact.
            if (contacts.size > 1) {
                // Cannot happen
                throw CannotHappenException()
            }
            if (contacts.isNotEmpty()) {
                // The id is asserted non-null, then converted to Long and back to Int for getById.
                val contactId = contacts[0].contactId!!.toLong()

                // Load mail
                var mail = ""
                val contactDataProcessor = ContactsGetterBuilder(requireContext()).apply {
                    addField(FieldType.EMAILS)
                }
                val contactData = contactDataProcessor.getById(contactId.toInt())
                // Only the first address is used; a contact with two mails yields the first one.
                if (contactData.emailList.size > 0) {
                    mail = contactData.emailList[0].mainData
                }

                // Without a mail nothing is observed; the user only sees the toast.
                if (mail.isEmpty()) {
                    Toast.makeText(
                        activity, "Contact does not have a mail address, this is required.",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Observe user and event, then handle the picked mail
                    val model = sharedEventViewModel
                    // Combines the user repository with the current event's stream and converts it
                    // to LiveData. It is handed to observeOnce with the view's lifecycle, and
                    // ManagerMailObserver gets the picked mail and this fragment.
                    val data = getUserAndCurrentEvent(
                        model.userRepository,
                        model.readEventsRepository.observeEvent(model.getKey())
                    ).asLiveData()
                    observeOnce(data, viewLifecycleOwner, ManagerMailObserver(mail, this))
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up the toolbar
        binding.contextToolbar.apply {
            this@EventManagementEditCreateFragment.setupToolbar(this)
        }
        // Up navigation is handled by a listener that holds this fragment.
        binding.contextToolbar.setNavigationOnClickListener(NavigateUpClickListener(this))

        binding.mailInputLayout.let {
            it.isHintAnimationEnabled = false
        }

        // Apply mail and role
        navArgs.managerMail.let {
            // Null gives an empty field. append leaves the cursor after the given mail.
            if (it == null) {
                binding.mailEditText.setText("")
            } else {
                binding.mailEditText.append(it)
            }
        }

        // Update buttons state - mail needed
        updateButtonState()

        // In mode 2 the address cannot be changed and contact picking is hidden. managerAdminLevel
        // 1, 5 and 10 select the attendance, instance and event manager buttons, and any other
        // level throws.
        if (navArgs.mode == 2) {
            binding.mailEditText.let {
                it.isEnabled = false
            }
            binding.pickFromContactsButton.let {
                it.visibility = View.GONE
            }
            when (navArgs.managerAdminLevel) {
                1 ->
                    binding.attendanceManagerRadioButton.let {
                        it.isChecked = true
                    }
                5 ->
                    binding.instanceManagerRadioButton.let {
                        it.isChecked = true
                    }
                10 ->
                    binding.eventManagerRadioButton.let {
                        it.isChecked = true
                    }
                else -> throw CannotHappenException()
            }
        }

        // OK - Apply role
        binding.okButton.setOnClickListener(ManagerRoleClickListener(this))

        // Invite button - invite selected role
        binding.inviteButton.setOnClickListener(InviteAttendanceClickListener(this))

        // Pick from contacts button
        binding.pickFromContactsButton.setOnClickListener(PickContactsClickListener(this))

        // Listen to mail field text changes to update OK buttons state
        binding.mailEditText.let {
            // Added after the mail was set, so the first state comes from the explicit
            // updateButtonState call above. From here on, every edit re-validates both buttons.
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    updateButtonState()
                }
            })
        }
    }
}
