/*
 * Shows the user's events as a grid of cards, with a toolbar, a FAB and a progress indicator while
 * loading. onViewCreated builds the adapter, starts observing events with counts for the encrypted
 * user mail and the ad visibility from BillingViewModel, and sets the grid layout. onStart then
 * attaches the adapter and the FAB listener, and onStop detaches both. Scroll state and a one-time
 * refresh flag live in SelectOrCreateEventFragmentViewModel, which outlives view recreation.
 * showLoading and hideLoading must be called in pairs, because each moves the IdlingHelper
 * counter.
 */
package com.dorvarex.atcloud.features.event

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.attendance.query.ImageLoader
import app.event.ui.EventListClickListener
import app.event.ui.EventListStateObserver
import app.event.ui.NavigateToMainClickListener
import app.event.ui.ParticipantClickListener
import app.event.ui.ParticipantListObserver
import app.event.ui.SelectOrCreateEventHiltFragment
import app.event.ui.SelectOrCreateVisibilityObserver
import app.export.ui.EventCardAdapter
import app.attendance.ui2.SingleClickViewHolder
import app.util.idling.IdlingHelper
import app.ui.click.ScrollOnInsertObserver
import app.core.common.utils.changeStatusBarColor
import app.core.common.utils.gridSpanCount
import app.core.common.utils.observeOnce
import app.core.common.utils.viewBinding
import com.dorvarex.atcloud.R
import app.databinding.FragmentDefaultOverviewBinding
import com.dorvarex.atcloud.livedata.viewmodels.BillingViewModel
import com.dorvarex.atcloud.livedata.viewmodels.EventsViewModel
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel
import com.dorvarex.atcloud.livedata.viewmodels.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber
import app.livedata.models.encryptedUserMail

@AndroidEntryPoint
class SelectOrCreateEventFragment : SelectOrCreateEventHiltFragment(R.layout.fragment_default_overview) {
    //region ViewModels
    val binding: FragmentDefaultOverviewBinding by viewBinding {
        FragmentDefaultOverviewBinding.bind(requireView())
    }
    val userViewModel: UserViewModel by activityViewModels()
    val eventsViewModel: EventsViewModel by viewModels()
    private val billingViewModel: BillingViewModel by viewModels()
    val sharedEventViewModel: SharedEventViewModel by activityViewModels()
    val selectOrCreateViewModel: SelectOrCreateEventFragmentViewModel by viewModels()
    /**
     * Assigned in onViewCreated. onStart reads it, which relies on onViewCreated having run first.
     */
    lateinit var mAdapter: EventCardAdapter

    @Inject
    lateinit var imageRepo: ImageLoader

    //endregion
    fun showLoading() {
        // Each call needs one matching hideLoading so that the idling counter returns to where it
        // started.
        IdlingHelper.increment()
        binding.progressIndicator.isIndeterminate = true
        binding.progressIndicator.visibility = View.VISIBLE
        binding.fab.hide()
    }

    fun hideLoading() {
        IdlingHelper.decrement()
        // hideLoading may run after the view is gone. view?.apply then skips the UI updates, while
        // the counter is still decremented.
        view?.apply {
            binding.progressIndicator.visibility = View.INVISIBLE
            binding.fab.show()
        }
        Timber.d( "Loading finished")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.i( "LC: SelectOrCreateEventFragment - onCreate")
    }

    override fun onPause() {
        super.onPause()
        // Saved here and restored in onResume, and kept in the ViewModel across view recreation.
        // The layoutManager is set in onViewCreated, so the !! holds while the view exists.
        selectOrCreateViewModel.scrollState = binding.recycler.layoutManager!!.onSaveInstanceState()
        Timber.i( "LC: SelectOrCreateEventFragment - onPause")
    }

    override fun onResume() {
        super.onResume()
        Timber.i( "LC: SelectOrCreateEventFragment - onResume")
        binding.recycler.layoutManager!!.onRestoreInstanceState(selectOrCreateViewModel.scrollState)
        changeStatusBarColor(ResourcesCompat.getColor(resources, R.color.primaryDarkColor, null))
    }

    override fun onStart() {
        super.onStart()
        binding.fab.setOnClickListener(EventListClickListener(this))
        // needsRefresh starts true and is cleared right after registering, so the one-shot
        // subscription-state observer is added only once per ViewModel instance.
        if (selectOrCreateViewModel.needsRefresh) {
            observeOnce(eventsViewModel.subscriptionState, viewLifecycleOwner, EventListStateObserver(this))
            selectOrCreateViewModel.needsRefresh = false
        }
        // Reattached on every start because onStop clears it.
        binding.recycler.adapter = mAdapter
    }

    override fun onStop() {
        super.onStop()
        binding.fab.setOnClickListener(null)
        // Cleared together with the FAB listener, so neither is held while the fragment is
        // stopped. onStart restores both.
        binding.recycler.adapter = null
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        Timber.i( "LC: SelectOrCreateEventFragment - onViewCreated")
        // A postponed enter transition resumes only after startPostponedEnterTransition is called.
        postponeEnterTransition()

        binding.appBarLayout.visibility = View.VISIBLE

        binding.fab.setImageDrawable(resources.getDrawable(R.drawable.ic_add_instance, null))
        binding.fab.contentDescription = getString(R.string.content_description_fab_events_overview)
        binding.recycler.setHasFixedSize(true)
        // Set up the toolbar
        binding.toolbar.title = getString(R.string.title_select_or_create_event)
        binding.toolbar.setNavigationOnClickListener(NavigateToMainClickListener(this))

        billingViewModel.shouldShowAds().observe(viewLifecycleOwner, SelectOrCreateVisibilityObserver(this))

        // Shows the indeterminate progress and hides the FAB until hideLoading runs.
        showLoading()

        //Implement the ViewHolder Click Listener
        mAdapter = object : EventCardAdapter(imageRepo) {
            override fun createClickListener(key: String, viewHolder: SingleClickViewHolder) : View.OnClickListener {
                return ParticipantClickListener(this@SelectOrCreateEventFragment, key, viewHolder)
            }
        }

        eventsViewModel.eventsWithCountOverTime(encryptedUserMail()).observe(viewLifecycleOwner, ParticipantListObserver(this))

        mAdapter.registerAdapterDataObserver(ScrollOnInsertObserver(binding.recycler))

        Timber.d( "Set Adapter called: %s", System.currentTimeMillis())
        // Passes 300 to gridSpanCount to get the span count. The layout manager must be set here,
        // before onPause and onResume dereference it with !!.
        val spanCount = gridSpanCount(requireActivity(), 300)
        binding.recycler.layoutManager = GridLayoutManager(activity, spanCount)

        // Lets long presses on the recycler open a context menu for this fragment.
        registerForContextMenu(binding.recycler)
    }
}
