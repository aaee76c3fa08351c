/*
 * Turns a popup menu selection into one of three callback calls. Edit note sends the attendance
 * key and note, edit participant sends the participant key with the holder's main view, and send
 * message sends only the participant key. Any other item id throws, so the method returns true
 * only for the three handled ids.
 */
package app.attendance.ui2;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.dorvarex.atcloud.R;
import com.dorvarex.common.exceptions.CannotHappenException;

import app.export.ui.AttendanceCallback;
import app.attendance.ui.AttendanceDetails;
import app.attendance.ui.RegisterViewRepresentation;

public final class ParticipantMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    public final AttendanceCallback callback;
    public final RegisterViewRepresentation viewRepresentation;
    public final AttendanceViewHolder owner;

    public ParticipantMenuItemListener(
            AttendanceCallback callback,
            RegisterViewRepresentation viewRepresentation,
            AttendanceViewHolder owner) {
        this.callback = callback;
        this.viewRepresentation = viewRepresentation;
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        final int itemId = item.getItemId();
        switch (itemId) {
            case R.id.edit_note: {
                AttendanceDetails attendanceDetails = viewRepresentation.getAttendanceDetails();
                String attendanceKey = attendanceDetails.getAttendanceKey();
                String note = attendanceDetails.getNote();
                // A null note is sent as the empty string, the same rule EditNoteClickListener
                // applies.
                note = note != null ? note : "";
                callback.onTextChanged(attendanceKey, note);
                break;
            }
            case R.id.edit_participant:
                String participantKey = viewRepresentation.getParticipantKey();
                // The holder's main view is fetched at selection time and goes to onImageClick
                // together with the participant key.
                View mainView = owner.getMainView();
                callback.onImageClick(participantKey, mainView);
                break;
            case R.id.send_message:
                callback.onItemClick(viewRepresentation.getParticipantKey());
                break;
            default:
                // Any id other than the three cases ends here and throws rather than returning
                // false to the popup.
                throw new CannotHappenException();
        }
        // Returning true tells the popup that the selection was handled.
        return true;
    }
}
