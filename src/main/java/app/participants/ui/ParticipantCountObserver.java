/*
 * Rebuilds the participant list each time the participant count changes. It creates a card adapter
 * sized to the count and stores it on the fragment and in its RecyclerView. It rewires the
 * floating button to add a participant at that count, then feeds the adapter sorted participants
 * joined with event attendances through ParticipantsListObserver. The button is shown only when
 * the count is at least 10.
 */
package app.participants.ui;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.features.participants.ParticipantsOverviewFragment;
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel;

import app.attendance.query.ImageLoader;
import app.export.ui.ParticipantCardAdapter;
import app.livedata.models.ParticipantDetailsMapper;
import app.ui.click.ScrollOnInsertObserver;
import kotlin.jvm.internal.Intrinsics;
import app.livedata.combine.LiveDataExtKt;

public final class ParticipantCountObserver implements Observer {
    public ParticipantCountObserver(ParticipantsOverviewFragment fragment) {
        this.fragment = fragment;
    }

    public final ParticipantsOverviewFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        ParticipantsOverviewFragment participantsOverviewFragment = this.fragment;
        int intValue = (Integer) obj;
        ImageLoader imageRepo = participantsOverviewFragment.helper;
        // The fragment's helper must be set before the first count arrives, or this throws
        // UninitializedPropertyAccessException; the throw null after it is never reached.
        if (imageRepo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageRepo");
            throw null;
        }

        ParticipantCardAdapter participantCardAdapter = new ParticipantCardAdapter(imageRepo, participantsOverviewFragment, intValue);
        // The adapter is stored on the fragment before the list observer is attached, because
        // ParticipantsListObserver reads it back through getAdapter and skips lists while it is
        // null.
        participantsOverviewFragment.setAdapter(participantCardAdapter);
        RecyclerView recycler = participantsOverviewFragment.getBinding().recycler;
        Intrinsics.checkNotNullExpressionValue(recycler, "binding.recycler");
        ScrollOnInsertObserver scrollOnInsertObserver = new ScrollOnInsertObserver(
                recycler);
        // Adapter data observers belong to one adapter, so the scroll observer is registered again
        // on each new adapter.
        participantCardAdapter.registerAdapterDataObserver(scrollOnInsertObserver);
        participantsOverviewFragment.getBinding().recycler.setAdapter(participantCardAdapter);
        participantsOverviewFragment.getBinding().fab.setImageDrawable(ResourcesCompat.getDrawable(participantsOverviewFragment.getResources(), R.drawable.ic_account_plus, null));
        participantsOverviewFragment.getBinding().fab.setOnClickListener(new AddParticipantClickListener(participantsOverviewFragment, intValue));
        SharedEventViewModel sharedEventViewModel = participantsOverviewFragment.getSharedEventViewModel();
        Observer observer = new ParticipantsListObserver(participantsOverviewFragment);
        // The combined list is observed against the view lifecycle owner, so it stops delivering
        // once the view is destroyed.
        LiveDataExtKt.combineWith(
                sharedEventViewModel.getSortedParticipants(),
                sharedEventViewModel.eventAttendances,
                ParticipantDetailsMapper.INSTANCE)
                .observe(participantsOverviewFragment.getViewLifecycleOwner(), observer);

        // Example: a count of 9 hides the button and a count of 10 shows it.
        if (intValue < 10) {
            participantsOverviewFragment.getBinding().fab.hide();
        } else {
            participantsOverviewFragment.getBinding().fab.show();
        }
    }
}
