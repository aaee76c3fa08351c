/*
 * Shows an edit screen for one participant of the event held in the activity-wide
 * SharedEventViewModel, picked by the participantKey navigation argument. onCreateView inflates
 * the binding and gives each text field a focus listener built from a field key, the view model
 * and the participant key; validation results come back through onValidated. onViewCreated then
 * sets up the toolbar, menu and transition, and observes the participant and its attendance counts
 * with the view lifecycle. Gallery, camera and crop results reach callback objects that are given
 * this fragment.
 */
package com.dorvarex.atcloud.features.participants

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.arch.core.util.Function
import app.attendance.query.AttendanceQueryItem
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Transformations
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.NavigationUI
import androidx.preference.PreferenceManager
import com.google.android.material.tabs.TabLayout
import app.core.common.utils.changeStatusBarColor
import app.core.common.utils.observeOnce
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel
import app.navigation.listeners.ShowcaseTexts
import app.databinding.ParticipantEditBinding
import app.livedata.models.AcceptedParticipantCounter
import app.livedata.models.ParticipantLateCounter
import app.livedata.models.ParticipantStatusCounter
import app.participants.ui.CountLabelObserver
import app.participants.ui.CropResultCallback
import app.participants.ui.DeactivatedInfoClickListener
import app.participants.ui.EditParticipantBaseFragment
import app.participants.ui.EditParticipantFragmentArgs
import app.participants.ui.ImagePickedCallback
import app.participants.ui.MenuVisibilityObserver
import app.participants.ui.ParticipantFieldFocusListener
import app.participants.ui.ParticipantObserver
import app.participants.ui.PictureTakenCallback
import app.participants.ui.SecondaryLabelObserver
import app.participants.ui.TertiaryLabelObserver
import app.participants.ui.ToolbarMenuListener
import timber.log.Timber

/**
 * The fragment is passed as the ValidationCallback to every ParticipantFieldFocusListener created
 * in onCreateView.
 */
class EditParticipantFragment : EditParticipantBaseFragment(), app.participants.ui.ParticipantFieldFocusListener.ValidationCallback {

    val args: EditParticipantFragmentArgs by navArgs()
    val eventViewModel: SharedEventViewModel by activityViewModels()

    /**
     * A one-element array gives a Uri slot that can be reassigned while the property itself stays
     * val.
     */
    val mCameraImageUri = arrayOfNulls<Uri>(1)
    /**
     * Set in onCreateView. Any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ParticipantEditBinding

    /**
     * These launchers are registered as property initializers so registration happens while the
     * fragment is being constructed. The Activity Result API requires registration before the
     * fragment reaches CREATED.
     */
    val getContentLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), ImagePickedCallback(this))
    val takePictureLauncher = registerForActivityResult(ActivityResultContracts.TakePicture(), PictureTakenCallback(this))
    val cropRequest: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CropResultCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("LC: EditParticipantFragment - onCreate")
        sharedElementEnterTransition = ShowcaseTexts.stateHolder
        // The callback is tied to this fragment's lifecycle, so it stops intercepting back presses
        // once the fragment is destroyed. It navigates up instead of leaving the default
        // behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override  fun handleOnBackPressed() {
                findNavController().navigateUp()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("LC: EditParticipantFragment - onCreateView")
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_participant, container, false)

        // Lets LiveData bound in the layout update while this fragment is active.
        binding.lifecycleOwner = this

        binding.iconImage.setOnClickListener(DeactivatedInfoClickListener(this))

        // Each listener gets a literal field key string, so changing a key here changes which
        // participant field that input is tied to.
        with(binding.descriptionInput) { onFocusChangeListener = app.participants.ui.ParticipantFieldFocusListener(this@EditParticipantFragment, "name", eventViewModel, args.participantKey) }
        with(binding.codeInput) { onFocusChangeListener = app.participants.ui.ParticipantFieldFocusListener(this@EditParticipantFragment, "telephone", eventViewModel, args.participantKey) }
        with(binding.addressInput) { onFocusChangeListener = app.participants.ui.ParticipantFieldFocusListener(this@EditParticipantFragment, "mail", eventViewModel, args.participantKey) }
        with(binding.nameInput) { onFocusChangeListener = app.participants.ui.ParticipantFieldFocusListener(this@EditParticipantFragment, "address", eventViewModel, args.participantKey) }
        with(binding.emailInput) { onFocusChangeListener = app.participants.ui.ParticipantFieldFocusListener(this@EditParticipantFragment, "company", eventViewModel, args.participantKey) }
        with(binding.phoneInput) { onFocusChangeListener = app.participants.ui.ParticipantFieldFocusListener(this@EditParticipantFragment, "jobtitle", eventViewModel, args.participantKey) }
        with(binding.noteInput) { onFocusChangeListener = app.participants.ui.ParticipantFieldFocusListener(this@EditParticipantFragment, "note", eventViewModel, args.participantKey) }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("LC: EditParticipantFragment - onDestroy")

    }

    /**
     * Undoes the hiding done in onViewCreated. The safe calls tolerate an activity layout without
     * these views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val tabLayout = requireActivity().findViewById<TabLayout>(R.id.tab_layout)
        tabLayout?.visibility = View.VISIBLE
        requireActivity().findViewById<Toolbar>(R.id.tabs_toolbar)?.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("LC: EditParticipantFragment - onViewCreated")

        // Hidden only while this screen is shown. Both are made visible again in
        // onDestroyView.
        requireActivity().findViewById<TabLayout>(R.id.tab_layout)?.visibility = View.GONE
        requireActivity().findViewById<Toolbar>(R.id.tabs_toolbar)?.visibility = View.GONE


        // The transition name is the participant key, so the shared element transition set in
        // onCreate can match this root by that key.
        binding.rootLayout.transitionName = args.participantKey
        // The enter transition waits until startPostponedEnterTransition is called.
        postponeEnterTransition()

        with(binding.toolbar) {
            NavigationUI.setupWithNavController(this, findNavController())
            // Uses the toolbar's context colour for the status bar. The navigation icon is set
            // after setupWithNavController, so the cross icon replaces the one NavigationUI sets.
            this@EditParticipantFragment.changeStatusBarColor(ContextCompat.getColor(requireContext(), R.color.context_toolbar_color))
            setNavigationIcon(R.drawable.ic_cross_white)
        }

        initMenu()

        // The admin level is passed through observeOnce, while the participant below is observed
        // for every change during the view lifecycle.
        observeOnce(eventViewModel.adminLevel, viewLifecycleOwner, MenuVisibilityObserver(this))
        eventViewModel.participantByKey(args.participantKey)
            .observe(viewLifecycleOwner, ParticipantObserver(this))

        initInOutLateViews()

    }

    private fun initMenu() {
        Timber.d("LC: EditParticipantFragment - initMenu()")
        binding.toolbar.menu.apply {
            // The take-picture action is hidden on devices that report no camera of any kind.
            findItem(R.id.take_picture).isVisible =
                requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
        }
        binding.toolbar.setOnMenuItemClickListener(ToolbarMenuListener(this))
    }

    /**
     * Each count is a Transformations.map from the event's full attendance list to one Int for
     * this participant, recalculated whenever the list changes.
     */
    private fun initInOutLateViews() {
        Timber.d("LC: EditParticipantFragment - initInOutLateViews")

        //Status IN
        Transformations.map(eventViewModel.eventAttendances, AcceptedParticipantCounter(args.participantKey) as Function<List<AttendanceQueryItem>, Int>)
            .observe(viewLifecycleOwner, TertiaryLabelObserver(this))
        //Status OUT und höher
        Transformations.map(eventViewModel.eventAttendances, ParticipantStatusCounter(args.participantKey) as Function<List<AttendanceQueryItem>, Int>)
            .observe(viewLifecycleOwner, CountLabelObserver(this))
        val preferences = PreferenceManager.getDefaultSharedPreferences(binding.root.context)
        //verspätete
        val showLate = preferences.getBoolean(binding.root.context.getString(R.string.prefkey_enable_late), true)
        // When late tracking is off, both views are hidden and no late-count mapping is created,
        // so that label is never updated.
        binding.subtitleText.visibility = if (showLate) View.VISIBLE else View.GONE
        binding.cameraImage.visibility = if (showLate) View.VISIBLE else View.GONE
        if (showLate) {
            Transformations.map(eventViewModel.eventAttendances, ParticipantLateCounter(args.participantKey) as Function<List<AttendanceQueryItem>, Int>)
                .observe(viewLifecycleOwner, SecondaryLabelObserver(this))
        }
    }




    /**
     * A single error on inputLayout shows the invalid email message. Passing null clears it, so
     * the last validation result is what stays shown.
     */
    override fun onValidated(isValid: Boolean) {
        if (isValid) {
            binding.inputLayout.error = null
        } else {
            binding.inputLayout.error = getString(R.string.fui_invalid_email_address)

        }
    }
}
