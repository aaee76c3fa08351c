/*
 * Shows the attendances of one event instance, chosen by the instanceKey navigation argument, in a
 * list and sends every edit back to the activity-scoped SharedEventViewModel. onViewCreated reads
 * a preference to pick one of three row adapters, then connects that view model's LiveData streams
 * to observer objects bound to the view lifecycle. The adapter calls back into this fragment for
 * clicks, checkbox, seat count, note and delete actions, and each is forwarded to the view model.
 * Search text is stored in the view model and also filters the adapter. The private extensions at
 * the end narrow attendance and instance lists to the key and count them by status.
 */
package com.dorvarex.atcloud.features.instances

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.application.ATCApplication
import com.dorvarex.atcloud.livedata.viewmodels.BillingViewModel
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel
import com.dorvarex.common.exceptions.CannotHappenException
import app.attendance.ui.AdVisibilityObserver
import app.attendance.ui.AttendanceMenuListener
import app.attendance.ui.AttendeeListObserver
import app.attendance.ui.CountTextObserver
import app.attendance.ui.DataReloadClickListener
import app.attendance.ui.DefaultAttendanceAdapter
import app.attendance.ui.DetailedAttendanceAdapter
import app.attendance.ui.InstanceToolbarObserver
import app.attendance.ui.NavigateBackClickListener
import app.attendance.ui.ParticipantObserver
import app.attendance.ui.PrimaryCountObserver
import app.attendance.ui.RegisterAttendanceFragmentArgs
import app.attendance.ui.RegisterAttendanceFragmentBase
import app.attendance.ui.SearchMenuObserver
import app.attendance.ui.SecondaryCountObserver
import app.attendance.ui.SimpleAttendanceAdapter
import app.attendance.ui.StatsClickListener
import app.attendance.ui.TimeIconVisibilityObserver
import app.tutorial.TutorialShowcase
import app.navigation.listeners.ShowcaseTexts
import app.export.ui.AttendanceAdapter
import app.export.ui.AttendanceCallback
import app.attendance.query.ImageLoader
import app.livedata.models.AttendanceListMerger
import app.databinding.RegisterScreenBinding as FragmentAttendanceRegistrationBinding
import app.core.common.utils.editNoteDialog
import app.core.common.utils.observeOnce
import app.core.common.utils.setupToolbar
import app.core.common.utils.viewBinding
import app.livedata.combine.combineWith
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.attendance.query.AttendanceQueryItem
import app.attendance.query.InstanceQueryItem
import app.ui.decoration.DividerItemDecoration
import javax.inject.Inject
import timber.log.Timber.d

/**
 * The fragment is both the SearchView text listener and the AttendanceCallback that each adapter
 * receives as this.
 */
class RegisterAttendanceFragment : RegisterAttendanceFragmentBase(R.layout.fragment_attendance_registration),
    SearchView.OnQueryTextListener, AttendanceCallback {

    /**
     * Assigned only in onViewCreated, so onQueryTextChange must not run before then or the
     * lateinit access throws.
     */
    lateinit var adapter: AttendanceAdapter

    @Inject
    lateinit var imageRepo: ImageLoader

    /**
     * Bound from requireView(), so it is usable only while the fragment has a view.
     */
    val binding: FragmentAttendanceRegistrationBinding by viewBinding {
        FragmentAttendanceRegistrationBinding.bind(requireView())
    }

    /**
     * billingViewModel lives with this fragment, while sharedEventViewModel is scoped to the
     * activity and so holds state shared with other screens.
     */
    private val billingViewModel: BillingViewModel by viewModels()
    val sharedEventViewModel: SharedEventViewModel by activityViewModels()

    val navArgs by navArgs<RegisterAttendanceFragmentArgs>()


    /**
     * Navigation happens only while this fragment is still the current destination, so a second
     * tap after leaving does not fire an action the new destination lacks, which would throw.
     */
    override fun onImageClick(participantKey: String, sharedView: View) {
        val navController = findNavController()
        val destinationId = navController.currentDestination?.id
        when (destinationId) {
            R.id.registerAttendanceFragment -> {
                val bundle = bundleOf(
                    "participantKey" to participantKey
                )
                navController.navigate(
                    R.id.action_registerAttendanceFragment_to_editParticipantFragment, bundle
                )
            }
        }
    }

    /**
     * Passes the participant stream for the key, with the view lifecycle, to observeOnce and a
     * ParticipantObserver.
     */
    override fun onItemClick(participantKey: String) {
        observeOnce(sharedEventViewModel.participantByKey(participantKey),
            viewLifecycleOwner, ParticipantObserver(this, participantKey))
    }

    /**
     * view!! throws if the adapter passes a null view.
     */
    override fun onLongClick(participantName: String, view: View?) =
        TutorialShowcase.showTutorial(
            requireActivity(),
            view!!,
            getString(R.string.showcase_attendance_registration, participantName),
            4,
            false
        )


    override fun onDeleteClick(attendanceKey: String) = sharedEventViewModel.deleteAttendance(attendanceKey)


    /**
     * The dialog starts from the stored note, or empty when it is null; the negative action clears
     * the note by saving "" rather than leaving it as it was.
     */
    override fun onTextChanged(attendanceKey: String, note: String?) = requireContext().editNoteDialog(
        hint = R.string.title_edit_note,
        startText = note ?: "", positiveAction = { editText ->
            sharedEventViewModel.updateAttendanceNote(attendanceKey, editText)
        }, negativeAction = {
            sharedEventViewModel.updateAttendanceNote(
                attendanceKey,
                ""
            )
        })

    override fun onCheckedChanged(attendanceKey: String, field: String, checked: Boolean) =
        sharedEventViewModel.updateAttendanceFieldAsync(attendanceKey, field, checked)

    /**
     * The seat count is written into the status field, the same field the counters below read, so
     * newSeatCount 1 adds to the accepted count and 2 adds to the confirmed count.
     */
    override fun onSeatCountChanged(attendanceKey: String, newSeatCount: Int) =
        sharedEventViewModel.updateAttendanceFieldAsync(attendanceKey, "status", newSeatCount)


    /**
     * SearchView.OnQueryTextListener methods
     */
    override fun onQueryTextSubmit(searchText: String): Boolean {
        // Stores the text but leaves the adapter filter alone, since onQueryTextChange has already
        // applied it; returning false keeps the SearchView's default handling.
        sharedEventViewModel.lastKey = searchText
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // TextUtils.isEmpty treats null and "" the same, so both clear lastKey.
        if (TextUtils.isEmpty(newText)) {
            sharedEventViewModel.lastKey = null
            // Empty query: drop the filter and show the full list again
            adapter.setSearchString("")
        } else {
            sharedEventViewModel.lastKey = newText
            // newText is non-null here because isEmpty returned false.
            adapter.setSearchString(newText!!)
        }
        return false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs which instance this screen was opened for.
        d("LC: RegisterAttendanceFragment - onCreate for event instance ${navArgs.instanceKey}")
        sharedElementEnterTransition = ShowcaseTexts.stateHolder
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val sharedViewModel = sharedEventViewModel

        d("LC: RegisterAttendanceFragment - onViewCreated")
        // Every per-instance stream below is narrowed with this key.
        val instanceKey = navArgs.instanceKey

        val toolbar = binding.toolbar
        setupToolbar(toolbar)
        toolbar.setNavigationOnClickListener(NavigateBackClickListener(this))

        // Uses the admin level to set up the search menu through observeOnce.
        observeOnce(sharedViewModel.adminLevel, viewLifecycleOwner, SearchMenuObserver(this))
        toolbar.setOnMenuItemClickListener(AttendanceMenuListener(this))

        // The screen type is stored as a string and defaults to "0".
        val recordingPref = PreferenceManager.getDefaultSharedPreferences(
            ATCApplication.appContext
        ).getString(
            ATCApplication.appContext.getString(R.string.prefkey_attendance_registration_screentype),
            "0"
        )

        // A value that is not a number throws NumberFormatException, and a number other than 0 to
        // 2 throws CannotHappenException; for example "1" selects the detailed layout.
        val layout = when (recordingPref!!.toInt()) {
            0 -> R.layout.item_attendance_default
            1 -> R.layout.item_attendance_detailled
            2 -> R.layout.item_attendance_simple
            else -> throw CannotHappenException()
        }
        d("LC: RegisterAttendanceFragment - setAdapter() called")

        // Maps the chosen layout to its adapter; the else branch cannot be reached from the
        // mapping above.
        adapter = when (layout) {
            R.layout.item_attendance_default -> DefaultAttendanceAdapter(this@RegisterAttendanceFragment)
            R.layout.item_attendance_detailled -> DetailedAttendanceAdapter(this@RegisterAttendanceFragment)
            R.layout.item_attendance_simple -> SimpleAttendanceAdapter(this@RegisterAttendanceFragment)
            else -> throw CannotHappenException()
        }

        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // The enter transition waits until startPostponedEnterTransition is called on this
        // fragment.
        postponeEnterTransition()

        binding.reloadButton.setOnClickListener(DataReloadClickListener(this@RegisterAttendanceFragment))
        binding.statsButton.setOnClickListener(StatsClickListener(this@RegisterAttendanceFragment))
        binding.fastScroll.attachRecyclerView(recyclerView)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(
            ATCApplication.appContext, RecyclerView.VERTICAL,
            false
        )

        recyclerView.addItemDecoration(
            DividerItemDecoration()
        )

        // Each observer below is tied to viewLifecycleOwner, so it stops when the view is
        // destroyed and is added again when the view is recreated.
        billingViewModel.shouldShowAds()
            .observe(viewLifecycleOwner, AdVisibilityObserver(this))


        sharedViewModel.participantCount.observe(
            viewLifecycleOwner,
            SecondaryCountObserver(this@RegisterAttendanceFragment)
        )

        // Updates the toolbar from the matching instance, which can be null.
        sharedViewModel.instances.mapByInstanceKey(instanceKey)
            .observe(viewLifecycleOwner, InstanceToolbarObserver(this))

        // Reads the admin level again, this time for the time icon's visibility.
        observeOnce(sharedViewModel.adminLevel, viewLifecycleOwner, TimeIconVisibilityObserver(this))

        // Join filtered attendances with sorted participants
        sharedViewModel.getSortedParticipants()
            .combineWith(
                sharedViewModel.eventAttendances.filterByInstanceKey(instanceKey),
                AttendanceListMerger
            )
            .observe(viewLifecycleOwner, AttendeeListObserver(this))

        // The accepted count (status 1) feeds the primary counter.
        sharedViewModel.eventAttendances.acceptedInstanceCount(instanceKey)
            .observe(viewLifecycleOwner, PrimaryCountObserver(this@RegisterAttendanceFragment))

        // The count of status 2 and above feeds the count text.
        sharedViewModel.eventAttendances.confirmedInstanceCount(instanceKey)
            .observe(viewLifecycleOwner, CountTextObserver(this@RegisterAttendanceFragment))
    }
}

/**
 * Yields the instanceItem of the first instance whose instanceId matches, or null when none match.
 */
private fun LiveData<List<InstanceQueryItem>>.mapByInstanceKey(instanceKey: String) =
    Transformations.map(this) { list -> list.firstOrNull { it.instanceId == instanceKey }?.instanceItem }

/**
 * Yields an empty list when no attendance belongs to the instance.
 */
private fun LiveData<List<AttendanceQueryItem>>.filterByInstanceKey(instanceKey: String) =
    Transformations.map(this) { list -> list.filter { it.attendanceItem.instanceKey == instanceKey } }

/** How many of the instance's attendances are in (status 1). */
private fun LiveData<List<AttendanceQueryItem>>.acceptedInstanceCount(instanceKey: String) =
    Transformations.map(filterByInstanceKey(instanceKey)) { list -> list.count { it.attendanceItem.status == 1 } }

/** How many of the instance's attendances are out (status 2 to 5). */
private fun LiveData<List<AttendanceQueryItem>>.confirmedInstanceCount(instanceKey: String) =
    Transformations.map(filterByInstanceKey(instanceKey)) { list -> list.count { it.attendanceItem.status >= 2 } }
