/*
 * On any recipient checkbox change, re-reads the first two channelCheckBoxes into the view model's
 * yes and no-response flags and refreshes the visible participants. The changed button and its new
 * state are ignored, because both boxes are read each time.
 */
package app.event.attendance;

import android.widget.CompoundButton;

import com.dorvarex.atcloud.features.shared.SendMessageFragment;
import com.dorvarex.atcloud.features.shared.SendMessageFragmentViewModel;

public final class RecipientCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SendMessageFragment fragment;

    public RecipientCheckListener(SendMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SendMessageFragment fragment = this.fragment;
        SendMessageFragmentViewModel mylist_var = fragment.getViewModel();
        // Index 0 drives includeYes and index 1 drives includeNoResponse, so channelCheckBoxes
        // needs at least two entries.
        mylist_var.setIncludeYes(fragment.channelCheckBoxes.get(0).isChecked());
        // updateVisibleParticipants runs after each flag, so it runs twice per change.
        mylist_var.updateVisibleParticipants();
        mylist_var = fragment.getViewModel();
        mylist_var.setIncludeNoResponse(fragment.channelCheckBoxes.get(1).isChecked());
        mylist_var.updateVisibleParticipants();
    }
}
