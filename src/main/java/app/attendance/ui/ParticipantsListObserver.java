/*
 * Reacts to an observed list. If the list has entries, it opens the send-message screen with the
 * event key and the instance key. If it is empty, it shows a short no-participants toast instead.
 */
package app.attendance.ui;

import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.dorvarex.atcloud.R;

import java.util.List;

public final class ParticipantsListObserver implements Observer {
    public final OverviewFragment fragment;
    public final String instanceKey;

    public ParticipantsListObserver(OverviewFragment fragment, String instanceKey) {
        this.fragment = fragment;
        this.instanceKey = instanceKey;
    }

    @Override
    public final void onChanged(Object it) {
        OverviewFragment this$0 = this.fragment;
        // The cast and isEmpty throw if the value is null or not a List.
        if (!((List) it).isEmpty()) {
            Bundle bundle = new Bundle();
            // The event key is read from the shared view model at the moment the list arrives.
            bundle.putString("eventKey", this$0.getSharedEventViewModel().getKey());
            bundle.putString("instanceKey", instanceKey);
            NavHostFragment.findNavController(this$0).navigate(R.id.sendMessageFragment, bundle, null, null);
        } else {
            Toast.makeText(this$0.requireContext(), R.string.title_no_participants, Toast.LENGTH_SHORT).show();
        }
    }
}
