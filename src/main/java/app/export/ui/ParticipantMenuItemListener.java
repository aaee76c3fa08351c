/*
 * Routes a participant popup choice to the adapter callback with the participant key:
 * send_message, copy_to_event (sent to onOpen) or delete, which also passes the participant name.
 */
package app.export.ui;

import android.view.MenuItem;

import com.dorvarex.atcloud.R;

import app.participants.ui.ParticipantViewRepresentation;

import androidx.appcompat.widget.PopupMenu;

public final class ParticipantMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final ParticipantCardAdapter fragment;
    public final ParticipantViewRepresentation participant;

    public ParticipantMenuItemListener(ParticipantCardAdapter viewModel, ParticipantViewRepresentation viewRepresentation) {
        fragment = viewModel;
        participant = viewRepresentation;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ParticipantCardAdapter viewModel = fragment;
        ParticipantViewRepresentation viewRepresentation = participant;
        // Separate ifs are used rather than a switch, so ids that match none of the three do
        // nothing instead of throwing.
        if (menuItem.getItemId() == R.id.send_message)
            viewModel.getCallback().onSendMessage(viewRepresentation.getKey());
        if (menuItem.getItemId() == R.id.copy_to_event)
            viewModel.getCallback().onOpen(viewRepresentation.getKey());
        if (menuItem.getItemId() == R.id.delete)
            viewModel.getCallback().onDelete(viewRepresentation.getKey(), viewRepresentation.getParticipantName());
        // Returns false even after a handled choice, so the popup reports the click as not
        // consumed.
        return false;
    }
}
