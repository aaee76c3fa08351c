/*
 * Lists export types through ExportTypeAdapter, labels each visible entry by its id, and observes
 * the repository's app mode with ExportCountObserver.
 */
package app.export

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.RecyclerView
import app.export.ui.ExportTypeAdapter
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.application.ATCApplication
import com.dorvarex.atcloud.features.exporting.data.EventOverview
import com.dorvarex.atcloud.features.exporting.data.InstancesOverview
import com.dorvarex.atcloud.features.exporting.data.ParticipantOverview
import com.dorvarex.atcloud.livedata.viewmodels.BillingViewModel
import com.dorvarex.common.exceptions.CannotHappenException

class ExportOverviewFragment : HiltFragmentBase() {
    val adapter = ExportTypeAdapter()
    private val viewModel by viewModels<BillingViewModel>()
    override fun createAdapter(): RecyclerView.Adapter<*> = adapter
    
    /**
     * Position indexes only the visible export types, so labels follow what the adapter shows. Ids
     * 0 to 2 map to overview class names. For id 3, a tier of 1 or 2 gives mail_idea_exports and
     * any other tier gives to_feature_dialog. Any other id throws. For example, with visible ids
     * [0, 3] and tier 2, position 1 yields the mail_idea_exports string.
     */
    override fun getPeriodLabel(position: Int): String = when (adapter.visibleExportTypes()[position].id) {
        0 -> EventOverview::class.java.name
        1 -> InstancesOverview::class.java.name
        2 -> ParticipantOverview::class.java.name
        3 -> if (adapter.tier == 1 || adapter.tier == 2)
            ATCApplication.applicationContext().getString(R.string.mail_idea_exports)
        else
            ATCApplication.applicationContext().getString(R.string.to_feature_dialog)
        else -> throw CannotHappenException()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flow is observed as LiveData tied to viewLifecycleOwner, so updates stop when the
        // view is destroyed.
        viewModel.repository
            .appMode()
            .asLiveData()
            .observe(viewLifecycleOwner, ExportCountObserver(this))
    }
    
    override fun getDescription(): String = "export_rv"
    
    companion object {
        /**
         * A defaultType of 0 is the id that getPeriodLabel maps to EventOverview.
         */
        const val defaultType = 0
    }
}
