/*
 * Compares register rows for DiffUtil: rows match by participantKey, and contents match when both
 * detail objects are equal.
 */
package app.attendance.ui

import androidx.recyclerview.widget.DiffUtil

class RegisterViewDiffCallback : DiffUtil.ItemCallback<RegisterViewRepresentation>() {
    override fun areItemsTheSame(oldItem: RegisterViewRepresentation, newItem: RegisterViewRepresentation): Boolean {
        val ov = oldItem as RegisterViewRepresentation
        val nv = newItem as RegisterViewRepresentation
        return ov.participantKey == nv.participantKey
    }

    override fun areContentsTheSame(oldItem: RegisterViewRepresentation, newItem: RegisterViewRepresentation): Boolean {
        val old = oldItem as RegisterViewRepresentation
        val new = newItem as RegisterViewRepresentation
        // participantKey is left out because areItemsTheSame already matched it; details that are
        // null on both sides compare equal.
        return old.attendanceDetails == new.attendanceDetails && old.participantDetails == new.participantDetails
    }
}
