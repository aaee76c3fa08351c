/*
 * Keeps the send-message view model's status filters in step with three recipient checkboxes. The
 * checkbox's position in the fragment's participantCheckBoxes list picks the filter: 0 is maybe, 1
 * is late and 2 is other. After setting the filter, the view model recomputes the visible
 * participants.
 */
package app.event.attendance;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.dorvarex.atcloud.features.shared.SendMessageFragment;
import com.dorvarex.atcloud.features.shared.SendMessageFragmentViewModel;
import com.dorvarex.common.exceptions.CannotHappenException;

import kotlin.jvm.internal.Intrinsics;

public final class RecipientCheckboxListener implements CompoundButton.OnCheckedChangeListener {

    public final
    SendMessageFragment fragment;
    public final CheckBox checkBox;

    public RecipientCheckboxListener(SendMessageFragment fragment, CheckBox checkBox) {
        this.fragment = fragment;
        this.checkBox = checkBox;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        Intrinsics.checkNotNullParameter(checkBox, "$cb");
        // Unchecking any filter also unchecks the out-status checkbox; checking one leaves it
        // unchanged.
        if(!checked) {
            fragment.getBinding().checkBoxOutStatus.setChecked(false);
        }
        // The list order defines the mapping. A checkbox not in the list gives -1 and throws
        // CannotHappenException.
        int index = fragment.participantCheckBoxes.indexOf(checkBox);
        switch (index) {
            case 0: {
                SendMessageFragmentViewModel model = fragment.getViewModel();
                // Reads the stored checkbox's state rather than the checked argument.
                model.setIncludeMaybe(checkBox.isChecked());
                model.updateVisibleParticipants();
                break;
            }
            case 1: {
                SendMessageFragmentViewModel model = fragment.getViewModel();
                model.setIncludeLate(checkBox.isChecked());
                model.updateVisibleParticipants();
                break;
            }
            case 2: {
                SendMessageFragmentViewModel model = fragment.getViewModel();
                model.setIncludeOther(checkBox.isChecked());
                model.updateVisibleParticipants();
                break;
            }
            default:
                throw new CannotHappenException();
        }
    }
}
