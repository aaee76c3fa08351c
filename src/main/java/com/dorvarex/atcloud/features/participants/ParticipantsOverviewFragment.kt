/*
 * Shows the current event's participants as a grid of cards and turns each card action into
 * navigation or a confirmed delete. A long click opens the edit screen, open goes to event picking
 * with the participant key to copy, send message opens the message screen, and delete first asks
 * in a dialog. onViewCreated starts the grid with a placeholder adapter. Once the adapter field is
 * assigned, onStart attaches it and onStop detaches it. Layout changes, ad visibility, admin
 * level, participant count and the tutorial are each handed to a helper object built with this
 * fragment.
 */
package com.dorvarex.atcloud.features.participants

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.core.common.utils.gridSpanCount
import app.core.common.utils.observeOnce
import app.core.common.utils.viewBinding
import com.dorvarex.atcloud.R
import app.databinding.FragmentDefaultOverviewBinding
import com.dorvarex.atcloud.features.event.EventTabsMainFragment
import com.dorvarex.atcloud.livedata.viewmodels.BillingViewModel
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel
import app.attendance.query.ImageLoader
import app.export.ui.ParticipantCardAdapter
import app.export.ui.PlaceholderAdapter
import app.intent.NoOpDialogListener
import app.participants.ui.deleteParticipant
import app.participants.ui.ImportFileResultCallback
import app.participants.ui.ParticipantCountObserver
import app.participants.ui.ParticipantsAdVisibilityObserver
import app.participants.ui.ParticipantsOverviewBaseFragment
import app.participants.ui.ParticipantsScrollListener
import app.participants.ui.ParticipantsShowcaseObserver
import app.participants.ui.TabScrollObserver
import app.tutorial.TutorialBase
import kotlinx.coroutines.launch
import timber.log.Timber

class ParticipantsOverviewFragment : ParticipantsOverviewBaseFragment(R.layout.fragment_default_overview), ParticipantCardAdapter.ParticipantCardCallbacks {

    val binding: FragmentDefaultOverviewBinding by viewBinding { FragmentDefaultOverviewBinding.bind(requireView()) }
    private val billingViewModel: BillingViewModel by viewModels()
    val sharedEventViewModel: SharedEventViewModel by activityViewModels()

    internal val participantsViewModel: ParticipantsOverviewFragmentViewModel by viewModels()
    /**
     * Set outside this class; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var helper: ImageLoader
    /**
     * Stays null until assigned elsewhere; onStart and onStop skip the RecyclerView while it is
     * null, so the placeholder adapter stays in place.
     */
    var adapter: ParticipantCardAdapter? = null

    /**
     * Assigned in onViewCreated from the nav host's first child, so it can only be used after the
     * view has been created.
     */
    lateinit var tabsMainFragment: EventTabsMainFragment

    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * created, which the Activity Result API requires before the fragment reaches STARTED.
     */
    val spreadsheetPickLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ImportFileResultCallback(this))

    override fun onLongClick(keyOfParticipantToEdit: String, view: View?, position: Int) {
        // The card position is saved in the view model before navigating, so it outlives this
        // fragment's view.
        participantsViewModel.position = position
        if (view != null) {
            // Maps the clicked card view to a transition name equal to the participant key, so the
            // edit screen must use that same key for the shared-element transition to match.
            val extras = FragmentNavigatorExtras(view to keyOfParticipantToEdit)
            findNavController().navigate(
                R.id.action_participantsOverviewFragment_to_editParticipantFragment2,
                bundleOf("participantKey" to keyOfParticipantToEdit),
                null,
                extras
            )
        } else {
            // Without a view there is nothing to animate, so only the participant key is passed.
            findNavController().navigate(
                R.id.action_participantsOverviewFragment_to_editParticipantFragment2,
                bundleOf("participantKey" to keyOfParticipantToEdit)
            )
        }
    }

    override fun onOpen(keyOfParticipantToCopy: String) {
        Timber.d("onCopyParticipantToEvent")
        findNavController().navigate(
            R.id.action_participantsOverviewFragment_to_pickEventFragment,
            bundleOf("keyOfParticipantToCopy" to keyOfParticipantToCopy)
        )
    }

    override fun onDelete(keyOfParticipantToDelete: String, name: String) {
        Timber.d("onDeleteParticipant")
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.msg_delete_participant)
            .setMessage(name)
            .setIcon(R.drawable.ic_alert)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                lifecycleScope.launch { deleteParticipant(keyOfParticipantToDelete) }
            }
            .setNegativeButton(android.R.string.cancel, NoOpDialogListener.INSTANCE)
            .show()

    }

    override fun onSendMessage(keyOfParticipant: String) {
        findNavController().navigate(
            R.id.action_participantsOverviewFragment_to_sendMessageFragment,
            Bundle().apply {
                putString("eventKey", sharedEventViewModel.getKey())
                // The message screen gets the event and participant keys, with the instance key
                // explicitly set to null.
                putString("instanceKey", null)
                putString("participantKey", keyOfParticipant)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.i("LC: ParticipantsOverviewFragment - onCreate")
    }

    override fun onStart() {
        super.onStart()
        // Re-attaches the retained adapter each time the fragment becomes visible again.
        adapter?.let { binding.recycler.adapter = it }
    }

    override fun onStop() {
        super.onStop()
        // Clears the RecyclerView's adapter while stopped, so it holds no reference to the
        // adapter; onStart restores it.
        if (adapter != null) binding.recycler.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.i("LC: ParticipantsOverviewFragment - onViewCreated")

        val nhf = requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Assumes the nav host exists and its first child is EventTabsMainFragment; otherwise the
        // cast or index fails with an exception.
        tabsMainFragment = nhf.childFragmentManager.fragments[0] as EventTabsMainFragment
        tabsMainFragment.initEventTab()

        binding.fab.contentDescription = "PARTICIPANTS_FAB"
        binding.recycler.contentDescription = "PARTICIPANTS_RECYCLER"
        binding.recycler.setHasFixedSize(true)

        // Shown until the real adapter is attached in onStart.
        binding.recycler.adapter = PlaceholderAdapter()

        // The span count comes from gridSpanCount, given the activity and the value 250.
        binding.recycler.layoutManager = GridLayoutManager(view.context, gridSpanCount(requireActivity(), 250))

        Timber.d("scrollToPosition()")
        binding.recycler.addOnLayoutChangeListener(ParticipantsScrollListener(this))

        // Observes the LiveData for the view's lifecycle
        observeOnce(billingViewModel.shouldShowAds(), viewLifecycleOwner, ParticipantsAdVisibilityObserver(this))

        observeOnce(sharedEventViewModel.adminLevel, viewLifecycleOwner, ParticipantCountObserver(this))

        // The item animator slot holds a TutorialBase object whose prepareTutorial observes the
        // instance count once through TabScrollObserver, given the nav host, the tutorial object
        // and the fragment.
        binding.recycler.itemAnimator = object : TutorialBase() {
            override val promptResId = 2

            override val titleResId = R.string.showcase_navigate_to_instances_overview

            override fun prepareTutorial() {
                Timber.i("ShowCaseCheck()")
                observeOnce(sharedEventViewModel.instanceCount, viewLifecycleOwner, TabScrollObserver(nhf, this, this@ParticipantsOverviewFragment))
            }
        }

        // The participant count is delivered once to the showcase observer.
        observeOnce(sharedEventViewModel.participantCount, viewLifecycleOwner, ParticipantsShowcaseObserver(this))
    }
}
