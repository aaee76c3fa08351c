/*
 * Lets DiffUtil match event rows by key and redraw a row only when any field of its data class
 * differs.
 */
package app.event.ui

import androidx.recyclerview.widget.DiffUtil

class EventViewDiffCallback : DiffUtil.ItemCallback<EventViewRepresentation>() {
    override fun areContentsTheSame(oldItem: EventViewRepresentation, newItem: EventViewRepresentation): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: EventViewRepresentation, newItem: EventViewRepresentation): Boolean {
        return oldItem.key == newItem.key
    }
}
