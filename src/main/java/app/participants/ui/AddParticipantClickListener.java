/*
 * Handles a tap on the add-participant button. It reads the event's app mode and participant count
 * once and hands them to an AddParticipantsObserver, together with the count captured when this
 * listener was built. ParticipantCountObserver builds a new listener on each count change, so the
 * captured count is the one in force when the button was last wired.
 */
package app.participants.ui;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.core.common.utils.LifecycleUtils;
import com.dorvarex.atcloud.features.participants.ParticipantsOverviewFragment;
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel;

import app.livedata.models.AppModeAndNrBuilder;
import app.util.idling.IdlingHelper;

import androidx.lifecycle.LifecycleOwner;

import app.livedata.combine.LiveDataExtKt;

public final class AddParticipantClickListener implements View.OnClickListener {
    public AddParticipantClickListener(ParticipantsOverviewFragment fragment, int nrOfParticipants) {
        this.fragment = fragment;
        this.position = nrOfParticipants;
    }

    public final ParticipantsOverviewFragment fragment;
    public final int position;

    @Override
    public final void onClick(View it) {
        ParticipantsOverviewFragment participantsOverviewFragment = this.fragment;
        int i = this.position;
        // A tap that arrives after the fragment is detached is dropped before any view model or
        // lifecycle lookup.
        if (!participantsOverviewFragment.isAdded()) {
            return;
        }

        IdlingHelper idlingHelper = IdlingHelper.INSTANCE;
        // Marks work as pending on the shared idling counter before the asynchronous read starts.
        IdlingHelper.increment();
        SharedEventViewModel sharedEventViewModel = participantsOverviewFragment.getSharedEventViewModel();
        LiveData liveData = LiveDataExtKt.combineWith(sharedEventViewModel.appMode, sharedEventViewModel.participantCount, AppModeAndNrBuilder.INSTANCE);
        LifecycleOwner viewLifecycleOwner = participantsOverviewFragment.getViewLifecycleOwner();
        // The combined value goes to the observer through LifecycleUtils.observeOnce. It is scoped
        // to the fragment's view lifecycle, not the fragment's own lifecycle.
        LifecycleUtils.observeOnce(liveData, viewLifecycleOwner, new AddParticipantsObserver(i, participantsOverviewFragment));
    }
}
