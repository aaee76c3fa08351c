/*
 * Lists the export types the current tier allows. visibleExportTypes picks one of two four-entry
 * arrays by tier and keeps the entries the tier reaches. getItemCount and each bind call it again,
 * so both use the tier in effect at that moment, and each row shows the type's title and
 * description strings.
 */
package app.export.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.application.ATCApplication
import com.dorvarex.common.exceptions.CannotHappenException

import app.attendance.ui2.BindingViewHolder
import app.databinding.ExportItemBinding

class ExportTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * One selectable export entry: an id, string resources for title and description, and the
     * lowest tier that may use it.
     */
    class ExportType(
        val id: Int,
        val titleRes: Int,
        val descriptionRes: Int,
        private val minTier: Int // lowest tier (0, 1 or 2) that may use this type
    ) {

        /**
         * True when minTier is at or below currentTier, for tiers 0 to 2: tier 1 accepts minTier 0
         * and 1 but not 2. Any tier outside 0..2 throws CannotHappenException.
         */
        fun isAvailableFor(currentTier: Int): Boolean {
            return when (currentTier) {
                0 -> minTier == 0
                1 -> minTier == 1 || minTier == 0
                2 -> minTier == 2 || minTier == 1 || minTier == 0
                else -> throw CannotHappenException()
            }
        }
    }

    private val defaultExportTypes = arrayOf(
        ExportType(
            0, R.string.title_event_overview,
            R.string.summary_export_type_event_overview, 0
        ),
        ExportType(
            1, R.string.title_instance_overview,
            R.string.summary_export_type_instances_overview, 1
        ),
        ExportType(
            2, R.string.title_export_type_participants_overview,
            R.string.summary_export_type_participants_overview, 1
        ),
        ExportType(
            3, R.string.title_unlock_features,
            R.string.msg_subscribe_for_more_types, 0
        )
    )

    private val alternateExportTypes = arrayOf(
        ExportType(
            0, R.string.title_event_overview,
            R.string.summary_export_type_event_overview, 0
        ),
        ExportType(
            1, R.string.title_instance_overview,
            R.string.summary_export_type_instances_overview, 1
        ),
        ExportType(
            2, R.string.title_export_type_participants_overview,
            R.string.summary_export_type_participants_overview, 1
        ),
        ExportType(
            3, R.string.title_share_export_needs,
            R.string.title_contact_us, 0
        )
    )

    /**
     * Must stay within 0..2, because visibleExportTypes passes it to isAvailableFor for every
     * entry.
     */
    var tier: Int = 0

    fun visibleExportTypes(): List<ExportType> {
        val base = when (tier) {
            1, 2 -> alternateExportTypes
            else -> defaultExportTypes
        }
        // Tier 0 uses the default array and keeps ids 0 and 3, giving two rows that end in the
        // unlock-features entry. Tiers 1 and 2 use the alternate array, where all four entries
        // pass, ending in the share-export-needs entry.
        return base.filter { it.isAvailableFor(tier) }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding: ExportItemBinding =
          DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.getContext()),
            R.layout.item_export_card,
            viewGroup,
            false
        )
        return BindingViewHolder(binding);
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BindingViewHolder
        val binding = viewHolder.viewBinding as ExportItemBinding

        // The list is rebuilt on each bind, so position is valid only while tier matches the one
        // getItemCount last used.
        val type: ExportType = visibleExportTypes()[position]

        binding.exportTypeText.text =
            ATCApplication.applicationContext().getString(type.titleRes)
        binding.textViewExportDetail.text =
            ATCApplication.applicationContext().getString(type.descriptionRes)
    }

    override fun getItemCount(): Int {
        return visibleExportTypes().size
    }
}
