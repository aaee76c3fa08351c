/*
 * Lists an event's managers from a map of key to rights level. Each row shows the decrypted key
 * and the level title in parentheses. The row's two click listeners pass the stored key to the
 * host fragment.
 */
package app.event.rights

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.attendance.ui2.EventViewHolder
import app.databinding.ManagerItemBinding
import app.core.common.utils.decrypt
import com.dorvarex.atcloud.R as AppR
import com.dorvarex.common.exceptions.CannotHappenException

class RightsAdapter(
    private val rights: Map<String, Int>?,
    private val host: DefaultOverviewFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // rights must be non-null; its size is the row count.
        return rights!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as EventViewHolder
        // Position indexes the map's key order, which is copied into a new array on every bind.
        val displayName = rights!!.keys.toTypedArray().get(position)
        // Listeners get the key as stored; only the displayed text goes through decrypt.
        viewHolder.primaryClickListener = OverflowMenuClickListener(host, displayName!!)
        viewHolder.secondaryClickListener = EditManagerClickListener(host, displayName)
        viewHolder.viewBinding.textViewMail.text = displayName.decrypt()
        // Rights level of the manager mapped to its title
        val title: String = if (rights != null) {
            // Only levels 1, 5 and 10 have titles, and any other value throws
            // CannotHappenException; for example, level 10 gives "(" + event manager title + ")".
            when (rights.get(displayName)) {
                1 -> host.getString(AppR.string.attendance_manager)
                5 -> host.getString(AppR.string.title_instance_manager_rights)
                10 -> host.getString(AppR.string.title_event_manager_rights)
                else -> throw CannotHappenException()
            }
        } else {
            ""
        }
        viewHolder.viewBinding.textViewRightLevel.text = String.format("(%s)", title)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the result is cast
        // to ManagerItemBinding for EventViewHolder.
        return EventViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.context),
                AppR.layout.item_event_manager,
                viewGroup,
                false
            ) as ManagerItemBinding
        )
    }
}
