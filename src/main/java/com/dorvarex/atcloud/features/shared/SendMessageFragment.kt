/*
 * Shows a send-message screen in one of three modes picked from the navigation arguments: all
 * events, a single event (optionally narrowed to one instance), or a single participant. onCreate
 * rejects argument combinations that fit none of these modes, before any view exists.
 * onViewCreated hides the root view, subscribes observers to the view model's LiveData and then
 * picks the mode. In the single-event mode, setupViews must run before the listener loops, because
 * it fills the checkbox lists those loops walk. Loading is left to the view model, which gets the
 * event, instance or participant keys.
 */
package com.dorvarex.atcloud.features.shared

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.application.ATCApplication
import com.dorvarex.common.exceptions.UnexpectedBehaviorException
import app.databinding.AttendanceDialogBinding
import app.event.attendance.InjectableFragment
import app.event.attendance.SendMessageClickListener
import app.event.attendance.InvalidMailObserver
import app.event.attendance.SelectAllCheckListener
import app.event.attendance.ParticipantCountObserver
import app.event.attendance.RecipientCheckListener
import app.event.attendance.SendMessageFragmentArgs
import app.event.attendance.SendMessageStateObserver
import app.event.attendance.NavigateUpClickListener
import app.event.attendance.RecipientCheckboxListener
import app.event.attendance.ToastMessageObserver
import app.event.attendance.MessageTypeRadioListener
import app.core.common.utils.viewBinding
import timber.log.Timber

class SendMessageFragment : InjectableFragment(R.layout.activity_send_message) {

    /**
     * The lambda calls requireView(), so the binding can only be built once the fragment's view
     * exists, meaning from onViewCreated onward.
     */
    val binding: AttendanceDialogBinding by viewBinding {
        AttendanceDialogBinding.bind(requireView())
    }
    /**
     * setupViews fills this list with the in-status and not-set checkboxes; the 2 is only the
     * starting capacity.
     */
    @JvmField val channelCheckBoxes = ArrayList<CheckBox>(2)
    /**
     * setupViews fills this list with the unknown, sick and reported checkboxes.
     */
    @JvmField val participantCheckBoxes = ArrayList<CheckBox>(3)
    private val args: SendMessageFragmentArgs by navArgs()
    val viewModel: SendMessageFragmentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The accepted combinations are no keys, eventKey alone, eventKey with instanceKey, and
        // eventKey with participantKey; any other combination throws here, before a view is built.
        if (args.instanceKey != null && args.participantKey != null) {
            throw UnexpectedBehaviorException(IllegalArgumentException("Instancekey and participantkey should never be supplied together for this activity???"))
        }
        if (args.instanceKey != null && args.eventKey == null) {
            throw UnexpectedBehaviorException(IllegalArgumentException("When instanceKey is provided, the eventKey should also be provided"))
        }
        if (args.participantKey != null && args.eventKey == null) {
            throw UnexpectedBehaviorException(IllegalArgumentException("When participantkey is provided, the eventKey should also be provided"))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only setupViews makes the root visible again, so in the participant mode the layout
        // stays hidden.
        binding.root.visibility = View.GONE
        viewModel.errorCode.observe(viewLifecycleOwner, SendMessageStateObserver(this))
        viewModel.eventName.observe(viewLifecycleOwner, ToastMessageObserver(this))
        viewModel.warningText.observe(viewLifecycleOwner, InvalidMailObserver(this))
        viewModel.participantCount.observe(viewLifecycleOwner, ParticipantCountObserver(this))

        // With no event key, the message goes to all events, and the attendance-status checkboxes
        // are hidden because there is no single attendance to filter on.
        if (args.eventKey == null) {
            setupViews()
            Timber.i("LC: SendMessageFragment: Message to all participants")
            binding.checkboxesAttendanceStatus.visibility = View.GONE
            binding.textViewSelectParticipants.visibility = View.GONE
            viewModel.sendMessageToAllEvents()
        } else if (args.participantKey == null) {
            Timber.i("LC: SendMessageFragment: Message to a single event")
            setupViews()
            // The out-status checkbox gets its own listener, separate from the per-participant
            // listeners attached below.
            binding.checkBoxOutStatus.setOnCheckedChangeListener(SelectAllCheckListener(this))

            // Setup participant checkbox listener.
            for (participantCheckBox in participantCheckBoxes) {
                participantCheckBox.setOnCheckedChangeListener(
                        RecipientCheckboxListener(this, participantCheckBox)
                )
            }

            for (channelCheckBox in channelCheckBoxes) {
                channelCheckBox.setOnCheckedChangeListener(RecipientCheckListener(this))
            }
            // The !! is safe in this branch because eventKey was checked for null by the first
            // branch; instanceKey may still be null.
            viewModel.sendMessageToSingleEvent(args.eventKey!!, args.instanceKey)
            // Without an instance there are no attendance statuses to choose from, so the status
            // filter is hidden.
            if (args.instanceKey == null) {
                binding.checkboxesAttendanceStatus.visibility = View.GONE
                binding.textViewSelectParticipants.visibility = View.GONE
            }
        } else {
            // onCreate already ensured that eventKey is set whenever participantKey is set;
            // setupViews is not called on this path.
            viewModel.sendToParticipant(args.eventKey!!, args.participantKey!!)
        }
    }

    fun setupViews() {
        binding.root.visibility = View.VISIBLE
        // Both lists are fields of the fragment, which can outlive its view, so they are cleared
        // before refilling to avoid duplicate entries if the view is created again.
        channelCheckBoxes.clear()
        channelCheckBoxes.add(binding.checkBoxInStatus)
        channelCheckBoxes.add(binding.checkBoxNotSet)
        participantCheckBoxes.clear()
        participantCheckBoxes.add(binding.checkBoxUnknownStatus)
        participantCheckBoxes.add(binding.checkBoxSickStatus)
        participantCheckBoxes.add(binding.checkBoxReportedStatus)

        // Detect whatsapp and offer via message type choice
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, so
            // reaching the next line means it is installed and the option is shown.
            ATCApplication.appContext.packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA)
            binding.radioButtonWhatsapp.visibility = View.VISIBLE
        } catch (e: PackageManager.NameNotFoundException) {
            binding.radioButtonWhatsapp.visibility = View.GONE
        }
        // The three listeners are attached here, so the mode paths that skip setupViews leave
        // these controls unwired.
        binding.radioGroupMessageType.setOnCheckedChangeListener(MessageTypeRadioListener(this))
        binding.cancelButton.setOnClickListener(NavigateUpClickListener(this))
        binding.okButton.setOnClickListener(SendMessageClickListener(this))
    }

}
