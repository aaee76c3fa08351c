/*
 * Click handler that sends the bound instance's key to the adapter callback's onEditNote, the same
 * call the popup menu's edit_note item makes.
 */
package app.export.ui;

import android.view.View;

import app.attendance.ui.InstanceViewRepresentation;

public final class InstanceNoteClickListener implements View.OnClickListener {
    public final InstanceCardAdapter fragment;
    public final InstanceViewRepresentation item;

    public InstanceNoteClickListener(InstanceCardAdapter viewModel, InstanceViewRepresentation holderModel) {
        fragment = viewModel;
        item = holderModel;
    }

    @Override
    public final void onClick(View view) {
        InstanceCardAdapter viewModel = fragment;
        InstanceViewRepresentation viewRepresentation = item;
        // The callback is looked up on the adapter at click time, not when the listener is built.
        viewModel.getCallback().onEditNote(viewRepresentation.getKey());
    }
}
