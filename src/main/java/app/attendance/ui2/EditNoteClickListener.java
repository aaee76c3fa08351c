/*
 * Reads the attendance key and note from the view representation's details when the view is
 * clicked, and passes both to the callback's onTextChanged. The details are fetched at click time,
 * so the listener reports whatever the representation holds at that moment.
 */
package app.attendance.ui2;

import android.view.View;

import app.export.ui.AttendanceCallback;
import app.attendance.ui.AttendanceDetails;
import app.attendance.ui.RegisterViewRepresentation;

public final class EditNoteClickListener implements View.OnClickListener {

    public final AttendanceCallback callback;
    public final RegisterViewRepresentation viewRepresentation;

    public EditNoteClickListener(
            AttendanceCallback callback,
            RegisterViewRepresentation viewRepresentation) {
        this.callback = callback;
        this.viewRepresentation = viewRepresentation;
    }

    @Override
    public final void onClick(View view) {
        AttendanceDetails attendanceDetails = viewRepresentation.getAttendanceDetails();
        String attendanceKey = attendanceDetails.getAttendanceKey();
        String note = attendanceDetails.getNote();
        // A null note is sent as the empty string, so onTextChanged never receives null for the
        // note.
        note = note != null ? note : "";
        callback.onTextChanged(attendanceKey, note);
    }
}
