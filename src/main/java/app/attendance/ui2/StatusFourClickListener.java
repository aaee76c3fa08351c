/*
 * On a click, sends the attendance key taken from the view representation's details to the
 * callback's onSeatCountChanged with the fixed value 4. The key is looked up when the click
 * happens, and the sibling status listeners vary only in that number.
 */
package app.attendance.ui2;

import android.view.View;

import app.export.ui.AttendanceCallback;
import app.attendance.ui.RegisterViewRepresentation;

public final class StatusFourClickListener implements View.OnClickListener {

    public final AttendanceCallback callback;
    public final RegisterViewRepresentation viewRepresentation;

    public StatusFourClickListener(
            AttendanceCallback callback,
            RegisterViewRepresentation viewRepresentation) {
        this.callback = callback;
        this.viewRepresentation = viewRepresentation;
    }

    @Override
    public final void onClick(View view) {
        String attendanceKey = viewRepresentation.getAttendanceDetails().getAttendanceKey();
        callback.onSeatCountChanged(attendanceKey, 4);
    }
}
