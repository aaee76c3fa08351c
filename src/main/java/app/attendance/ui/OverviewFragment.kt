/*
 * Shows the event's instances as cards in a reversed grid and routes card actions to
 * SharedEventViewModel. On view creation it sorts the instances and joins them with the event's
 * attendances. It then joins that result with the user's admin level into one LiveData, which
 * InstanceListObserver receives. Card callbacks mostly fetch data once and hand it to a dedicated
 * observer class. BillingViewModel is scoped to this fragment, while SharedEventViewModel lives in
 * the activity's store, so other fragments of the same activity that request it get the same
 * instance.
 */
package app.attendance.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.arch.core.util.Function
import app.attendance.query.InstanceQueryItem
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentDefaultOverviewBinding
import app.export.ui.InstanceCardAdapter
import app.export.ui.InstanceCardAdapter.InstanceCardCallbacks
import app.export.ui.PlaceholderAdapter
import app.intent.DefaultSupplier
import app.livedata.models.InstanceDetailsMapper
import app.livedata.models.SharedEventMapper
import app.livedata.models.SortedItemsMapper
import app.core.common.utils.confirmDialog
import app.core.common.utils.gridSpanCount
import app.core.common.utils.observeOnce
import app.core.common.utils.viewBinding
import com.dorvarex.atcloud.livedata.viewmodels.BillingViewModel
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel
import com.dorvarex.atcloud.R as AppR
import app.livedata.combine.combineWith
import app.livedata.models.getAdminLevel

class OverviewFragment : HiltInjectedFragmentBase(AppR.layout.fragment_default_overview)
   , InstanceCardCallbacks {
    private val bindingProperty : FragmentDefaultOverviewBinding by viewBinding {
        FragmentDefaultOverviewBinding.bind(requireView())
    }
    val binding : FragmentDefaultOverviewBinding get() {
        return bindingProperty
    }

    var presenter : InstanceCardAdapter? = null

    /**
     * Kind 1 with FragmentSupplier(this) resolves to this fragment's own store; a null factory
     * producer makes createViewModelLazy fall back to the fragment's default factory.
     */
    private val billingViewModel : BillingViewModel by createViewModelLazy(
        BillingViewModel::class,
        ViewModelStoreSupplier(1, FragmentSupplier(this)),
        null
    )

    /**
     * Kind 0 resolves to the activity's store, and the factory also comes from the activity, so
     * the view model is keyed at activity scope.
     */
    val sharedEventViewModel : SharedEventViewModel by createViewModelLazy(
        SharedEventViewModel::class,
        ViewModelStoreSupplier(0, this),
        DefaultFactorySupplier(this)
    )

    override fun onChangeStartTime(instanceKey: String) {
        observeOnce(sharedEventViewModel.getEventAndInstance(instanceKey), viewLifecycleOwner, EventChangeObserver(this, instanceKey))
    }

    override fun onChangeEndTime(instanceKey: String) {
        observeOnce(sharedEventViewModel.getEventAndInstance(instanceKey), viewLifecycleOwner, InstanceDateObserver(this, instanceKey))
    }

    override fun onEditNote(instanceKey: String) {
        // Converts the Flow returned by markInstanceEdited to LiveData before handing it to
        // NoteEditObserver.
        observeOnce(sharedEventViewModel.markInstanceEdited(instanceKey).asLiveData(), this, NoteEditObserver(this, instanceKey))
    }

    override fun onSendMessage(instanceKey: String) {
        // Runs only while the fragment is attached to an activity.
        if (activity != null) {
            observeOnce(sharedEventViewModel.participants, viewLifecycleOwner, ParticipantsListObserver(this, instanceKey))
        }
    }

    override fun onViewCreated(view : View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The recycler starts with PlaceholderAdapter; this method never assigns presenter.
        binding.recycler.adapter = PlaceholderAdapter()
        observeOnce(billingViewModel.shouldShowAds(), viewLifecycleOwner, AdBannerObserver(this))
        binding.recycler.contentDescription = "instances_rv"
        binding.recycler.setHasFixedSize(true)

        // GridLayoutManager extends LinearLayoutManager, so it fits this type; reverseLayout makes
        // the first item appear at the bottom.
        val linearLayoutManager: LinearLayoutManager = GridLayoutManager(requireContext(), gridSpanCount(requireActivity(), 450))
        linearLayoutManager.reverseLayout = true
        binding.recycler.layoutManager = linearLayoutManager
        binding.fab.contentDescription = "instances_fab"

        with(sharedEventViewModel) {
            // The cast to androidx Function matches the Java signature of Transformations.map; the
            // mapper reorders the instance list.
            val sortedEventAndInstances = Transformations.map(instances, SortedItemsMapper.INSTANCE as Function<List<InstanceQueryItem>, List<InstanceQueryItem>>)
            // Each instance list is paired with the current attendances through
            // InstanceDetailsMapper.
            val combinedList = sortedEventAndInstances.combineWith(
                sharedEventViewModel.eventAttendances, InstanceDetailsMapper)
            // Admin level is derived from the event key and both repositories as a Flow, turned
            // into LiveData so it can be combined.
            val liveSharedEvent = getAdminLevel(getKey(), userRepository,
                readEventsRepository).asLiveData()
            // Inside with(), this is the view model, so the fragment is named explicitly;
            // observing with viewLifecycleOwner removes the observer when the view is destroyed.
            combinedList.combineWith(liveSharedEvent, SharedEventMapper).observe(viewLifecycleOwner, InstanceListObserver(this@OverviewFragment))
        }
    }

    override fun onDelete(instanceKey: String, msg: String) {
        val context: Context = requireContext()
        // Deletion is passed as a lambda, so it runs only if confirmDialog invokes it.
        confirmDialog(context, msg, AppR.string.title_delete_instance, { sharedEventViewModel.deleteInstance(instanceKey) }, DefaultSupplier)
    }

    override fun onChangePeriod(instanceKey: String) {
        observeOnce(sharedEventViewModel.getEventAndInstance(instanceKey), viewLifecycleOwner, EventRangeObserver(this, instanceKey))
    }

    override fun onShowMenu(instanceKey: String, selected: Boolean, transitionView: View) {
        // Navigation throws IllegalArgumentException when the action does not exist from the
        // current destination, so the guard skips taps made after leaving eventTabsMainFragment.
        if (findNavController().currentDestination?.id == AppR.id.eventTabsMainFragment) {
            // The tapped view is the shared element, with instanceKey as its transition name; the
            // bundle key "instanceKey" is the one RegisterAttendanceFragmentArgs.fromBundle reads.
            val extras = FragmentNavigatorExtras(transitionView to instanceKey)
            findNavController().navigate(AppR.id.action_eventTabsMainFragment_to_registerAttendanceFragment, bundleOf("instanceKey" to instanceKey), null, extras)
        }
    }

}
