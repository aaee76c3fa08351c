/*
 * Click handler for a participant row that calls the adapter callback's onLongClick with the
 * participant key, the row's card view and a stored position.
 */
package app.export.ui;

import android.view.View;

import app.participants.ui.ParticipantViewRepresentation;
import app.attendance.ui2.BindingViewHolder;
import app.attendance.ui2.PairClickViewHolder;
import app.databinding.ParticipantRowBinding;

public final class ParticipantActionClickListener implements View.OnClickListener {
    public final ParticipantCardAdapter fragment;
    public final ParticipantViewRepresentation participant;
    public final PairClickViewHolder viewHolder;
    public final int position;

    public ParticipantActionClickListener(ParticipantCardAdapter viewModel, ParticipantViewRepresentation holderModel, PairClickViewHolder model, int i) {
        fragment = viewModel;
        participant = holderModel;
        viewHolder = model;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        ParticipantCardAdapter viewModel = fragment;
        ParticipantViewRepresentation viewRepresentation = participant;
        BindingViewHolder holder = viewHolder;
        int i = position;
        // The position is the one captured when the listener was built, not read from the holder
        // at click time, and the cast assumes a ParticipantRowBinding.
        viewModel.getCallback().onLongClick(viewRepresentation.getKey(), ((ParticipantRowBinding) holder.getViewBinding()).cardView, i);
    }
}
