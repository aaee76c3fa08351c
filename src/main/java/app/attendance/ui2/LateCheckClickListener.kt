package app.attendance.ui2

import android.view.View
import android.widget.CheckBox
import app.attendance.ui.RegisterViewRepresentation
import app.export.ui.AttendanceCallback

/**
 * Sends the "late" flag for this row's attendance key each time the checkbox is clicked.
 */
class LateCheckClickListener(val callback: AttendanceCallback, val viewRepresentation: RegisterViewRepresentation) : View.OnClickListener {
  override fun onClick(view: View?) {
    val attendanceItemKey = viewRepresentation.attendanceDetails!!.attendanceKey
    // The click fires after the checkbox toggles, so isChecked is already the new value.
    callback.onCheckedChanged(attendanceItemKey, "late", (view as CheckBox).isChecked)
  }
}
