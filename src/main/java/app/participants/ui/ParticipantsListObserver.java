/*
 * Forwards each emitted participant card list to the fragment's current card adapter through
 * submitList.
 */
package app.participants.ui;

import com.dorvarex.atcloud.features.participants.ParticipantsOverviewFragment;

import java.util.List;

import androidx.lifecycle.Observer;

import app.export.ui.ParticipantCardAdapter;

public final class ParticipantsListObserver implements Observer {
    public ParticipantsListObserver(ParticipantsOverviewFragment fragment) {
        this.fragment = fragment;
    }

    public final ParticipantsOverviewFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        ParticipantsOverviewFragment participantsOverviewFragment = this.fragment;
        List participantCardList = (List) obj;

        ParticipantCardAdapter participantCardAdapter = participantsOverviewFragment.getAdapter();
        // A list that arrives while the fragment holds no adapter is dropped, not queued; only
        // lists emitted after ParticipantCountObserver installs the adapter reach it.
        if (participantCardAdapter != null) {
            participantCardAdapter.submitList(participantCardList);
        }
    }
}
