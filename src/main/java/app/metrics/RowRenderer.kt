/*
 * Row type contract: a title, creating its view, and binding an attendance session to it.
 */
package app.metrics

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.event.attendance.AttendanceTable as UserSession

interface RowRenderer {
    val title: String

    fun bindViewHolder(session: UserSession)
    fun createView(inflater: LayoutInflater, parent: ViewGroup): View
}
