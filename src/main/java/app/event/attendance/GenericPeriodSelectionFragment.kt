/*
 * An abstract fragment that shows the shared event's periods as a grid, with subclasses supplying
 * the description, the period labels and the real adapter. onCreate starts an asynchronous
 * interstitial ad load whose callback fills interstitialAd. onViewCreated wires observers on the
 * activity-scoped SharedEventViewModel and the fragment-scoped BillingViewModel, attaches click
 * handlers to the grid and the period selector icons, and merges selected and total instance
 * counts into one InstanceSelection stream. All view observers use viewLifecycleOwner, so they are
 * removed when the view is destroyed.
 */
package app.event.attendance

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations.map
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.export.ui.PlaceholderAdapter
import app.livedata.models.EndCountObserver
import app.livedata.models.InstanceSelection
import app.livedata.models.StartCountObserver
import app.ui.click.ItemClickSupport
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import app.core.common.utils.gridSpanCount
import app.core.common.utils.newAdRequest
import app.core.common.utils.observeOnce
import app.core.common.utils.viewBinding
import com.dorvarex.atcloud.R
import app.databinding.PeriodReportBinding as FragmentGenericPeriodSelectionBinding
import com.dorvarex.atcloud.livedata.viewmodels.BillingViewModel
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel
import timber.log.Timber

abstract class GenericPeriodSelectionFragment : Fragment(R.layout.fragment_generic_period_selection) {
    /**
     * The binding calls requireView(), so it can be used only after the view exists, from
     * onViewCreated onward.
     */
    val binding: FragmentGenericPeriodSelectionBinding by viewBinding {
        FragmentGenericPeriodSelectionBinding.bind(requireView())
    }
    /**
     * Stays null until onAdLoaded succeeds and is reset to null on failure, so readers must
     * null-check it.
     */
    var interstitialAd: InterstitialAd? = null
    val billingViewModel: BillingViewModel by viewModels()
    /**
     * Scoped to the activity, so its state, including keyPending, outlives this fragment's view
     * and is shared with other fragments of the same activity.
     */
    val eventViewModel: SharedEventViewModel by activityViewModels()
    /**
     * Uses viewLifecycleOwner, which fails if called before the view is created.
     */
    fun observeRange() {
        observeOnce(eventViewModel.eventStartAndEnd, viewLifecycleOwner, RangeSyncObserver(this))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val adRequest: AdRequest = newAdRequest()
        InterstitialAd.load(requireContext(), getString(R.string.admob_interstitial_after_metrics_and_export), adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Timber.d(adError.message)
                interstitialAd = null
            }
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                // The qualified this is needed because the callback parameter shadows the
                // property.
                this@GenericPeriodSelectionFragment.interstitialAd = interstitialAd
                Timber.d("Ad was loaded.")
            }
        })
    }
    override fun onResume() {
        super.onResume()
        Timber.i("LC: GenericPeriodSelectionFragment - onResume()")
        eventViewModel.applyFilter()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.i("LC: GenericPeriodSelectionFragment - onViewCreated")
        // Because keyPending lives in the activity-scoped model, the range sync runs only on the
        // first view creation, and later recreations skip it.
        if (!eventViewModel.keyPending) {
            observeRange()
            eventViewModel.keyPending = true
        }
        Timber.i("Observers added")
        eventViewModel.eventStartAndEnd.observe(viewLifecycleOwner, SharedEventRangeObserver(this))
        eventViewModel.startDate.observe(viewLifecycleOwner, SummaryTextObserver(this))
        eventViewModel.endDate.observe(viewLifecycleOwner, DateTextObserver(this))
        // Combine the selected and total instance counts
        val selectedCount = map(eventViewModel.filteredInstances) { it.size }
        // Each count feeds the shared selection object through its own observer, and
        // instanceSelection emits only while it is observed, as it is on the next lines.
        val instanceCount = map(eventViewModel.instances) { it.size }
        val instanceSelection = MediatorLiveData<InstanceSelection>()
        val selection = InstanceSelection()
        instanceSelection.addSource(selectedCount, StartCountObserver(selection, instanceSelection))
        instanceSelection.addSource(instanceCount, EndCountObserver(selection, instanceSelection))
        instanceSelection.observe(viewLifecycleOwner, InstanceScopeObserver(this))
        billingViewModel.shouldShowAds().observe(viewLifecycleOwner, AdVisibilityObserver(this))
        // This placeholder is replaced by createAdapter() a few lines below, after the
        // description, fixed size and grid layout are set.
        binding.recycler.adapter = PlaceholderAdapter()
        binding.recycler.contentDescription = getDescription()
        binding.recycler.setHasFixedSize(true)
        // The span count comes from gridSpanCount with 300 as its second argument.
        binding.recycler.layoutManager = GridLayoutManager(getActivity(), gridSpanCount(requireActivity(), 300))
        binding.recycler.adapter = createAdapter()
        // Observe the selected instances when one of the items is clicked
        ItemClickSupport
            .addTo((binding.recycler)).itemClickListener = { value ->
            Timber.d("click!")
            observeOnce(eventViewModel.filteredInstances, viewLifecycleOwner, ParticipantsObserver(this, value))
        }
        // Each listener receives this fragment so it can reach the view models and binding.
        binding.partialPeriodSelector.resetImageView.setOnClickListener(ResetScopeClickListener(this))
        binding.partialPeriodSelector.iconStartDateImageView.setOnClickListener(StatsClickListener(this))
        binding.partialPeriodSelector.iconEndDateImageView.setOnClickListener(DateRangeClickListener(this))
    }
    protected abstract fun getDescription(): String
    protected abstract fun getPeriodLabel(position: Int): String
    protected abstract fun createAdapter(): RecyclerView.Adapter<*>
    companion object {
        @JvmStatic
        fun selectPage(fragment: GenericPeriodSelectionFragment, position: Int) {
            fragment.requireActivity().findViewById<ViewPager2>(R.id.pager).setCurrentItem(position)
        }
    }
    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, before it reaches the created state, as the activity result API requires.
     * ExportUriObserver receives the result of the directory picker.
     */
    val exportLauncher: ActivityResultLauncher<Uri> = registerForActivityResult(ActivityResultContracts.OpenDocumentTree(), ExportUriObserver(this))
}
