/*
 * On long press, asks the callback to delete the row's attendance entry by key and unchecks the
 * pressed RadioButton. It returns true so the long press counts as handled.
 */
package app.attendance.ui2

import android.view.View
import android.widget.RadioButton
import app.attendance.ui.RegisterViewRepresentation
import app.export.ui.AttendanceCallback

class RadioClearLongClickListener(val callback: AttendanceCallback, val viewRepresentation: RegisterViewRepresentation) : View.OnLongClickListener {
  override fun onLongClick(view: View?): Boolean {
    val attendanceItemKey = viewRepresentation.attendanceDetails!!.attendanceKey
    callback.onDeleteClick(attendanceItemKey)
    (view as RadioButton).isChecked = false
    return true
  }
}
