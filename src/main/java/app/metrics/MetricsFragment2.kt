/*
 * Fragment that hands a MetricsAdapter to HiltMetricsFragmentBase and names each period after the
 * adapter item at that position. On every start it gives the adapter the data source of the host
 * activity, which must be a NavigationMainActivity. While its view exists, it also observes the
 * billing repository's app mode.
 */
package app.metrics

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.RecyclerView
import app.export.ui.MetricsAdapter
import com.dorvarex.atcloud.app.NavigationMainActivity
import com.dorvarex.atcloud.livedata.viewmodels.BillingViewModel

class MetricsFragment2 : HiltMetricsFragmentBase() {

    val adapter = MetricsAdapter()
    companion object {

        const val DEFAULT_POSITION = 0
    }
    private val billingViewModel2: BillingViewModel by viewModels()

    override fun createAdapter(): RecyclerView.Adapter<*> {
        return adapter
    }

    override fun getPeriodLabel(position: Int): String {

        // Rejects negative positions and any position at or past the item count; with three items,
        // position 3 throws.
        if(position.let { it >= adapter.items.size || it < 0 })
            throw IllegalArgumentException("Position out of bounds: $position")

        return adapter.items[position].name
    }

    override fun onStart() {
        super.onStart()

        // Hand the activity's image repository to the adapter
        adapter.imageRepo = (requireActivity() as NavigationMainActivity).dataSource
    }

    override fun getDescription(): String {
        return "metrics_rv"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The mode flow becomes LiveData tied to the view lifecycle, so observation stops when the
        // view is destroyed.
        billingViewModel2.repository.appMode().asLiveData().observe(viewLifecycleOwner, ParticipantSortObserver(this) )
    }



}
