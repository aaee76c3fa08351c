/*
 * Handles a participant being loaded for messaging. If the participant has a phone number or a
 * mail address, it navigates to the send-message screen with the event key and participant key. If
 * it has neither, it shows a snackbar whose action opens the edit screen for that participant. A
 * null participant is ignored.
 */
package app.attendance.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.snackbar.Snackbar;
import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.database.model.Participant;
import com.dorvarex.atcloud.features.instances.RegisterAttendanceFragment;

public final class ParticipantObserver implements Observer<Object> {
    public final RegisterAttendanceFragment fragment;
    public final String participantKey;
    public ParticipantObserver(RegisterAttendanceFragment registerAttendanceFragment, String participantKey) {
        this.fragment = registerAttendanceFragment;
        this.participantKey = participantKey;
    }

    @Override
    public final void onChanged(Object obj) {
        RegisterAttendanceFragment fragment = this.fragment;
        String participantKey = this.participantKey;
        Participant participant = (Participant) obj;
        // A null emission does nothing: there is no navigation and no snackbar.
        if (participant != null) {
            View view = fragment.getView();
            // Null and empty strings both count as missing, for the phone number and for the mail
            // address.
            boolean hasPhone = participant.getTelephone() != null && participant.getTelephone().length() != 0;
            boolean hasMail = participant.getMail() != null && participant.getMail().length() != 0;
            // A message needs at least a phone number or a mail address
            if (!hasMail && !hasPhone) {
                // The snackbar is shown only while the fragment has a view, because requireView
                // would throw without one.
                if (view != null) {
                    // The duration 0 is Snackbar.LENGTH_LONG.
                    Snackbar snackbar = Snackbar.make(fragment.requireView(), "Participant has no mail or phone", 0);
                    snackbar.setAction(R.string.title_edit_participant, new EditParticipantClickListener(fragment, participantKey));
                    snackbar.show();
                }
            } else {
                NavController controller = NavHostFragment.findNavController(fragment);
                String eventKey = fragment.getSharedEventViewModel().getKey();
                Bundle bundle = new Bundle();
                bundle.putString("eventKey", eventKey);
                // instanceKey is put as null, so the message screen gets only the event and the
                // participant.
                bundle.putString("instanceKey", null);
                bundle.putString("participantKey", participantKey);
                controller.navigate(R.id.action_registerAttendanceFragment_to_sendMessageFragment, bundle, null, null);
            }
        }
    }
}
