/*
 * When select-all is checked, checks every participant checkbox, then syncs includeNo from
 * checkBoxOutStatus and refreshes the visible participants. Unchecking leaves the participant
 * boxes as they are.
 */
package app.event.attendance;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.dorvarex.atcloud.features.shared.SendMessageFragment;
import com.dorvarex.atcloud.features.shared.SendMessageFragmentViewModel;

public final class SelectAllCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SendMessageFragment fragment;

    public SelectAllCheckListener(SendMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SendMessageFragment fragment = this.fragment;
        if(isChecked) {
            // setChecked(true) can fire a box's own listener if one is set. Boxes that are already
            // checked fire nothing, because CompoundButton skips unchanged states.
            for (CheckBox participantCheckBoxe : fragment.participantCheckBoxes) {
                participantCheckBoxe.setChecked(true);
            }
        }
        final SendMessageFragmentViewModel mylist_var = fragment.getViewModel();
        // includeNo is re-read from checkBoxOutStatus and participants are refreshed on both
        // paths.
        mylist_var.setIncludeNo(fragment.getBinding().checkBoxOutStatus.isChecked());
        mylist_var.updateVisibleParticipants();
    }
}
