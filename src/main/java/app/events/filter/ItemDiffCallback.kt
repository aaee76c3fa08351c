/*
 * DiffUtil callback for query items: identity is compared by id, and content by equals on the
 * wrapped item.
 */
package app.events.filter

import androidx.recyclerview.widget.DiffUtil
import app.attendance.query.QueryItem

internal class ItemDiffCallback<T : QueryItem<*>> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem.item == newItem.item
    }
}
