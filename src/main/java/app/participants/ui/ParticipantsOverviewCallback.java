package app.participants.ui;

import com.dorvarex.atcloud.features.participants.ParticipantsOverviewFragment;

/**
 * Receives the participants overview fragment through onOverviewReady.
 */
public interface ParticipantsOverviewCallback {

    void onOverviewReady(ParticipantsOverviewFragment fragment);
}
