/*
 * Handles the active switch for one participant. When the new checked state differs from the
 * participant's stored active flag, it writes the check-in state through the repository and
 * updates the switch's summary text.
 */
package app.participants.ui;

import android.widget.CompoundButton;

import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.database.model.Participant;
import com.dorvarex.atcloud.features.participants.EditParticipantFragment;
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel;

import app.databinding.ParticipantEditBinding;

public final class ParticipantActivationListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * A snapshot from the moment the listener was built; ParticipantObserver installs a new
     * listener on every participant update, so this holds the latest observed value.
     */
    public final Participant participant;

    public final EditParticipantFragment fragment;

    public ParticipantActivationListener(Participant participant, EditParticipantFragment fragment) {
        this.participant = participant;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Participant participant = this.participant;
        EditParticipantFragment fragment = this.fragment;
        // A change that matches the stored flag is ignored, so putting the switch into its already
        // stored state writes nothing.
        if (participant.getActive() != z) {
            SharedEventViewModel model = fragment.getEventViewModel();
            String participantKey = fragment.getArgs().getParticipantKey();
            model.participantsRepository.setCheckedIn(model.getKey(), participantKey, z);
            if (z) {
                ParticipantEditBinding binding = fragment.binding;
                binding.activeSwitch.setText(R.string.summary_participant_activated);
            } else {
                ParticipantEditBinding binding = fragment.binding;
                binding.activeSwitch.setText(R.string.summary_participant_deactivated);
            }
        }
    }
}
