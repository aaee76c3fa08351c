/*
 * Writes each Integer value the observed data emits into the edit screen's errorText view as its
 * decimal string, through the fragment's binding.
 */
package app.participants.ui;

import androidx.lifecycle.Observer;

import com.dorvarex.atcloud.features.participants.EditParticipantFragment;

import app.databinding.ParticipantEditBinding;

public final class CountLabelObserver implements Observer {
    public final EditParticipantFragment fragment;

    public CountLabelObserver(EditParticipantFragment fragment) {
        this.fragment = fragment;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        EditParticipantFragment fragment = this.fragment;
        // The raw Observer receives Object, so a non-Integer value throws ClassCastException, and
        // a null value is shown as the text null.
        Integer count = (Integer) obj;
        ParticipantEditBinding binding = fragment.binding;
        binding.errorText.setText(String.valueOf(count));
    }
}
