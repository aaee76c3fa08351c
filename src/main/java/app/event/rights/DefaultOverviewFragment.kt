/*
 * Shows the event's managers in a grid, with a floating button to add one. The ads signal is read
 * once to set the button's visibility, while the admin list is observed for the whole view
 * lifetime. observeAttendanceManager reads the admin list a single time to edit one manager.
 */
package app.event.rights

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.export.ui.PlaceholderAdapter
import app.core.common.utils.gridSpanCount
import app.core.common.utils.observeOnce
import app.core.common.utils.viewBinding
import app.databinding.FragmentDefaultOverviewBinding
import com.dorvarex.atcloud.livedata.viewmodels.BillingViewModel
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel

class DefaultOverviewFragment :
    HiltEventTabsMainFragmentBase(com.dorvarex.atcloud.R.layout.fragment_default_overview) {

    val binding: FragmentDefaultOverviewBinding by viewBinding { FragmentDefaultOverviewBinding.bind(requireView()) }
    private val billingViewModel: BillingViewModel by viewModels()
    val sharedEventViewModel: SharedEventViewModel by activityViewModels()

    /**
     * This field is kept apart from the recycler's own adapter and cleared in onDestroy, so the
     * fragment drops its reference.
     */
    var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
    fun observeAttendanceManager(attendanceManager: String) {
        observeOnce(sharedEventViewModel.eventAdmins, viewLifecycleOwner, EditManagerObserver(attendanceManager, this))
    }

    override fun onDestroy() {
        adapter = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A placeholder adapter is set at once, before any admin data is observed.
        binding.recycler.adapter = PlaceholderAdapter()
        binding.recycler.setHasFixedSize(true)
        binding.recycler.layoutManager = GridLayoutManager(requireActivity(), gridSpanCount(requireActivity(), 450) )

        binding.fab.setOnClickListener(AddManagerClickListener(this))
        observeOnce(billingViewModel.shouldShowAds(), viewLifecycleOwner, FabVisibilityObserver(this))
        sharedEventViewModel.eventAdmins.observe(viewLifecycleOwner, AdminsLoadedObserver(this))
    }

}
