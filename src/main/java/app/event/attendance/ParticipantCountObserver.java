/*
 * Updates the send-message screen when the targeted participant count changes. The summary shows
 * the count out of all participants, WhatsApp is enabled only for exactly one participant, and
 * sending is enabled only for a positive count.
 */
package app.event.attendance;

import android.view.View;

import androidx.lifecycle.Observer;

import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.features.shared.SendMessageFragment;

public final class ParticipantCountObserver implements Observer {
    public final SendMessageFragment fragment;

    public ParticipantCountObserver(SendMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        SendMessageFragment fragment = this.fragment;
        Integer num = (Integer) o;
        fragment.getBinding().textViewNrOfTargetedParticipants.setText(fragment.getString(R.string.msg_nof_participants_will_receive_this_message, num, Integer.valueOf(fragment.getViewModel().allParticipants.size())));
        fragment.getBinding().radioButtonWhatsapp.setEnabled(fragment.getViewModel().allParticipants.size() == 1);
        View sendButton = fragment.getBinding().okButton;
        // A null count throws here on intValue, after the text and WhatsApp state have already
        // been set.
        sendButton.setEnabled(num.intValue() > 0);
    }
}
