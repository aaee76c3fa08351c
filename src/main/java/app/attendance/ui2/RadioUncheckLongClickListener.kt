/*
 * On long press, passes the row's attendance key to onDeleteClick and clears the pressed
 * RadioButton. Returning true marks the long press as consumed.
 */
package app.attendance.ui2

import android.view.View
import android.widget.RadioButton
import app.attendance.ui.RegisterViewRepresentation
import app.export.ui.AttendanceCallback

class RadioUncheckLongClickListener(val callback: AttendanceCallback, val viewRepresentation: RegisterViewRepresentation) : View.OnLongClickListener {
  override fun onLongClick(view: View?): Boolean {
    val attendanceItemKey = viewRepresentation.attendanceDetails!!.attendanceKey
    callback.onDeleteClick(attendanceItemKey)
    (view as RadioButton).isChecked = false
    return true
  }
}
