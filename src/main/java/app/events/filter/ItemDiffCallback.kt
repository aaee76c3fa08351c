package app.events.filter

import androidx.recyclerview.widget.DiffUtil
import app.attendance.query.QueryItem

/**
 * Same id means the same row; equal item means the row needs no rebind.
 */
internal class ItemDiffCallback : DiffUtil.ItemCallback<QueryItem>() {
    override fun areItemsTheSame(oldItem: QueryItem, newItem: QueryItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: QueryItem, newItem: QueryItem): Boolean {
        return oldItem.item == newItem.item
    }
}
