/*
 * Tells RecyclerView's DiffUtil how to compare instance rows: two rows are the same item when
 * their keys match.
 */
package app.attendance.ui

import androidx.recyclerview.widget.DiffUtil

class InstanceViewDiffCallback : DiffUtil.ItemCallback<InstanceViewRepresentation>() {
    override fun areItemsTheSame(oldItem: InstanceViewRepresentation, newItem: InstanceViewRepresentation): Boolean {
        val old = oldItem as InstanceViewRepresentation
        val new = newItem as InstanceViewRepresentation
        // Rows with equal keys count as one item even if other fields changed, so DiffUtil treats
        // them as updates.
        return old.key == new.key
    }

    override fun areContentsTheSame(oldItem: InstanceViewRepresentation, newItem: InstanceViewRepresentation): Boolean {
        val old = oldItem as InstanceViewRepresentation
        val new = newItem as InstanceViewRepresentation
        // Data-class equality compares every field, so any changed text or count rebinds the row.
        return old == new
    }
}
