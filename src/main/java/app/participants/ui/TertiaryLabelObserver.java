package app.participants.ui;

import com.dorvarex.atcloud.features.participants.EditParticipantFragment;

import app.databinding.ParticipantEditBinding;

public final class TertiaryLabelObserver implements l.t.g0 {
    public final EditParticipantFragment fragment;

    public TertiaryLabelObserver(EditParticipantFragment fragment) {
        this.fragment = fragment;
    }

    @Override // l.t.g0
    public final void a(Object obj) {
        EditParticipantFragment fragment = this.fragment;
        Integer count = (Integer) obj;
        ParticipantEditBinding binding = fragment.binding;
        // Shows the count as plain text, so 3 becomes "3". A null value matches
        // String.valueOf(Object) and shows as "null".
        binding.titleText.setText(String.valueOf(count));
    }
}
