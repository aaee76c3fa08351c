/*
 * Tells DiffUtil that two rows with the same key are the same participant. Such a row is rebound
 * only when data-class equality finds that some field differs.
 */
package app.participants.ui

import androidx.recyclerview.widget.DiffUtil

class ParticipantDiffCallback : DiffUtil.ItemCallback<ParticipantViewRepresentation>() {
    override fun areItemsTheSame(oldItem: ParticipantViewRepresentation, newItem: ParticipantViewRepresentation): Boolean {
        return oldItem.key == newItem.key
    }

    override fun areContentsTheSame(oldItem: ParticipantViewRepresentation, newItem: ParticipantViewRepresentation): Boolean {
        return oldItem == newItem
    }
}
