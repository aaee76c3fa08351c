/*
 * Shows backup events as cards with a name, participant and instance counts, and a highlight
 * colour when selected. Tapping a card hands the event and this adapter to
 * BackupItemClickListener. selectAll sets every event's flag and redraws the list. The event list
 * may be null, and the item count is then zero.
 */
package app.restore.parse

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorvarex.atcloud.R

class EventAdapter(events: List<BackupEvent>?) : RecyclerView.Adapter<EventAdapter.EventViewHolder>()
{
    /**
     * Assigned from the constructor in init. Only getItemCount tolerates null; onBindViewHolder
     * and selectAll throw on it.
     */
    @JvmField var events: List<BackupEvent>? = null

    inner class EventViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val constraintLayout: View = view.findViewById(R.id.constraintLayout)
        val eventNameView: TextView = view.findViewById(R.id.textViewEventName)
        val participantsView: TextView = view.findViewById(R.id.textViewNrOfParticipants)
        val instancesView: TextView = view.findViewById(R.id.textViewNrOfInstances)
    }

    override fun getItemCount() = events?.size ?: 0

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        val event = events!![position]
        // A fresh listener on each bind keeps a recycled holder pointing at the event now at this
        // position.
        holder.constraintLayout.setOnClickListener(BackupItemClickListener(event, this))
        holder.eventNameView.text = event.text
        holder.instancesView.text = event.instanceCount.toString()
        holder.participantsView.text = event.participantCount.toString()
        // The background is set in both branches, so a recycled view never keeps a previous row's
        // highlight.
        holder.view.setBackgroundColor(
            if (event.selected)
                ResourcesCompat.getColor(
                    holder.eventNameView.resources,
                    R.color.secondaryColor, null,
                ) else
                ContextCompat.getColor(holder.view.context, R.color.color_unset),
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        return EventViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_backup_card, parent, false)
        )
    }

    fun selectAll(checked: Boolean) {
        for (i in events!!) i.selected = checked
        // Redraws every row, since any selection flag may have changed.
        notifyDataSetChanged()
    }

    init {
        this.events = events
    }
}
