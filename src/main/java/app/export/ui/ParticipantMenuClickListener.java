/*
 * Click handler that opens the participant popup menu, anchored to the clicked view. Each
 * selection goes to a ParticipantMenuItemListener for the same adapter and participant.
 */
package app.export.ui;

import android.view.View;

import com.dorvarex.atcloud.R;

import app.participants.ui.ParticipantViewRepresentation;

import androidx.appcompat.widget.PopupMenu;

public final class ParticipantMenuClickListener implements View.OnClickListener {
    public final ParticipantCardAdapter fragment;
    public final ParticipantViewRepresentation participant;

    public ParticipantMenuClickListener(ParticipantCardAdapter viewModel, ParticipantViewRepresentation holderModel) {
        fragment = viewModel;
        participant = holderModel;
    }

    @Override
    public final void onClick(View view) {
        ParticipantCardAdapter viewModel = fragment;
        ParticipantViewRepresentation viewRepresentation = participant;

        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);

        // Every inflated item is shown; unlike the instance menu, no item is removed before show.
        popupMenu.inflate(R.menu.item_participant_viewholder);

        popupMenu.setOnMenuItemClickListener(new ParticipantMenuItemListener(viewModel, viewRepresentation));

        popupMenu.show();
    }
}
