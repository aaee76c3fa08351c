/*
 * Maps the checked message-type radio button to a channel mode on the send-message view model:
 * mail is mode 1, and phone and WhatsApp are both mode 2.
 */
package app.event.attendance;

import android.widget.RadioGroup;

import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.features.shared.SendMessageFragment;
import com.dorvarex.common.exceptions.CannotHappenException;

public final class MessageTypeRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final
    SendMessageFragment fragment;

    public MessageTypeRadioListener(SendMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reads the group's current selection rather than the checkedId argument. Any other id,
        // including no selection (-1), throws CannotHappenException.
        switch (group.getCheckedRadioButtonId()) {
            case R.id.radioButtonMailType:
                fragment.getViewModel().selectChannelMode(1);
                break;
            case R.id.radioButtonPhoneType:
                fragment.getViewModel().selectChannelMode(2);
                break;
            case R.id.radioButtonWhatsapp:
                fragment.getViewModel().selectChannelMode(2);
                break;
            default:
                throw new CannotHappenException();
        }
    }
}
