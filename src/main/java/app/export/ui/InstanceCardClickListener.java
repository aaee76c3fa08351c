/*
 * Click handler for an instance card that forwards the instance key, the row's even/odd flag and
 * the card view to the adapter callback's onShowMenu.
 */
package app.export.ui;

import android.view.View;

import androidx.cardview.widget.CardView;

import app.attendance.ui.InstanceViewRepresentation;
import app.attendance.ui2.BindingViewHolder;
import app.attendance.ui2.DualClickViewHolder;
import app.databinding.InstanceCardBinding;

public final class InstanceCardClickListener implements View.OnClickListener {
    public final InstanceCardAdapter fragment;
    public final InstanceViewRepresentation item;
    public final int position;
    public final DualClickViewHolder viewHolder;

    public InstanceCardClickListener(InstanceCardAdapter viewModel, InstanceViewRepresentation holderModel, int i, DualClickViewHolder holderModel2) {
        fragment = viewModel;
        item = holderModel;
        position = i;
        viewHolder = holderModel2;
    }

    @Override
    public final void onClick(View view) {
        InstanceCardAdapter viewModel = fragment;
        InstanceViewRepresentation viewRepresentation = item;
        int i = position;
        BindingViewHolder holder = viewHolder;
        InstanceCardAdapter.InstanceCardCallbacks callbacks = viewModel.getCallback();
        String key = viewRepresentation.getKey();
        // Uses the position captured when the listener was built, not the holder's position at
        // click time: position 4 gives true, position 5 gives false.
        boolean isEven = (i & 1) == 0;
        // The cast assumes the holder's binding is an InstanceCardBinding.
        CardView cardView = ((InstanceCardBinding) holder.getViewBinding()).cardView;
        callbacks.onShowMenu(key, isEven, cardView);
    }
}
