/*
 * On click, reports the checkbox state as "childPickupMade" for the row's attendance key.
 * attendanceDetails must be non-null and the view must be a CheckBox.
 */
package app.attendance.ui2

import android.view.View
import android.widget.CheckBox
import app.attendance.ui.RegisterViewRepresentation
import app.export.ui.AttendanceCallback

class ChildPickupCheckClickListener(val callback: AttendanceCallback, val viewRepresentation: RegisterViewRepresentation) : View.OnClickListener {
  override fun onClick(view: View?) {
    val attendanceItemKey = viewRepresentation.attendanceDetails!!.attendanceKey
    callback.onCheckedChanged(attendanceItemKey, "childPickupMade", (view as CheckBox).isChecked)
  }
}
