package app.participants.ui;

import com.dorvarex.atcloud.features.participants.ParticipantsOverviewFragment;

/**
 * Receives the participants overview fragment through injectParticipantsOverviewFragment.
 */
public interface ParticipantsOverviewCallback {

    void injectParticipantsOverviewFragment(ParticipantsOverviewFragment fragment);
}
