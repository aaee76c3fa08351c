/*
 * Opens the edit-participant screen from the register-attendance screen when the user clicks. It
 * passes the participant key, captured at construction, as a navigation argument.
 */
package app.attendance.ui;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.features.instances.RegisterAttendanceFragment;

public final class EditParticipantClickListener implements View.OnClickListener {
    public final RegisterAttendanceFragment fragment;
    public final String participantKey;

    public EditParticipantClickListener(RegisterAttendanceFragment fragment, String participantKey) {
        this.fragment = fragment;
        this.participantKey = participantKey;
    }

    @Override
    public final void onClick(View it) {
        RegisterAttendanceFragment this$0 = this.fragment;
        String participantKey = this.participantKey;
        Bundle bundle = new Bundle();
        // The key goes into the bundle under the name participantKey. A null key is stored as null
        // and is not rejected.
        bundle.putString("participantKey", participantKey);
        // The NavController is looked up through the fragment, so the click must arrive while the
        // fragment sits inside a NavHostFragment, or the lookup throws.
        NavController navController = NavHostFragment.findNavController(this$0);
        navController.navigate(R.id.action_registerAttendanceFragment_to_editParticipantFragment, bundle, null, null);
    }
}
