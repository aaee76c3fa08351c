/*
 * Opens a popup menu on a click, anchored to the clicked view and inflated from the
 * item_attendance_viewholder menu resource. A selection is handled by a new
 * ParticipantMenuItemListener that gets this listener's callback, view representation and holder.
 * Each click therefore builds a fresh popup and a fresh item handler.
 */
package app.attendance.ui2;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import com.dorvarex.atcloud.R;

import app.export.ui.AttendanceCallback;
import app.attendance.ui.RegisterViewRepresentation;

public final class ParticipantMenuButtonClickListener implements View.OnClickListener {

    public final AttendanceCallback callback;
    public final RegisterViewRepresentation viewRepresentation;
    /**
     * Passed on to the item listener, which reads its main view for the edit participant action.
     */
    public final AttendanceViewHolder owner;

    public ParticipantMenuButtonClickListener(
            AttendanceCallback callback,
            RegisterViewRepresentation viewRepresentation,
            AttendanceViewHolder owner) {
        this.callback = callback;
        this.viewRepresentation = viewRepresentation;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Context context = view.getContext();
        PopupMenu popup = new PopupMenu(context, view);
        popup.inflate(R.menu.item_attendance_viewholder);
        popup.setOnMenuItemClickListener(
                new ParticipantMenuItemListener(callback, viewRepresentation, owner));
        popup.show();
    }
}
