/*
 * Handlers that the attendance adapter passes into each row listener. While binding, the adapter
 * itself calls onLongClick with a participant name and the in/out radio group.
 */
package app.export.ui

import android.view.View

interface AttendanceCallback {
    fun onItemClick(participantKey: String)
    fun onLongClick(participantKey: String, view: View?)
    fun onSeatCountChanged(participantName: String, status: Int)
    fun onTextChanged(participantKey: String, note: String?)
    fun onImageClick(participantKey: String, view: View)
    fun onDeleteClick(participantKey: String)
    fun onCheckedChanged(participantKey: String, status: String, state: Boolean)
}
