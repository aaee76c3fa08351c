/*
 * Lists events as single-line text rows for picking a target event; each row's click goes to a
 * CopyToEventClickListener built with this adapter and that row's event id, and the row whose id
 * equals mCurrentEventKey is shown disabled.
 */
package app.export.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.attendance.query.EventQueryItem as EventItem
import app.events.filter.ItemDiffCallback
import com.dorvarex.atcloud.features.event.PickEventFragment

abstract class EventPickerAdapter(private val mCurrentEventKey: String)
    : ListAdapter<EventItem, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val view = inflater.inflate(
            android.R.layout.simple_list_item_1, viewGroup, false
        )
        val viewHolder = PickEventFragment.TextViewHolder(view)
        viewHolder.textView = view.findViewById(android.R.id.text1)
        return viewHolder
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as PickEventFragment.TextViewHolder
        val key = getItem(position).id
        // A disabled TextView does not deliver clicks, so the current event cannot be chosen even
        // though a listener is still attached below.
        holder.textView.isEnabled = key != mCurrentEventKey
        holder.textView.text = getItem(position).item.name
        holder.textView.setOnClickListener(CopyToEventClickListener(this, key))
    }
}
