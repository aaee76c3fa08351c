package app.export.ui;

import android.view.View;

import com.dorvarex.atcloud.R;

import app.attendance.ui.InstanceViewRepresentation;
import app.attendance.ui2.DualClickViewHolder;
import app.databinding.InstanceCardBinding;

import l.b.i.r0;

/**
 * Builds a fresh instance popup menu on each click, anchored to the clicked view.
 */
public final class InstanceMenuClickListener implements View.OnClickListener {
    public final DualClickViewHolder viewHolder;
    public final InstanceCardAdapter fragment;
    public final InstanceViewRepresentation item;

    public InstanceMenuClickListener(DualClickViewHolder model, InstanceCardAdapter viewModel, InstanceViewRepresentation holderModel) {
        viewHolder = model;
        fragment = viewModel;
        item = holderModel;
    }

    @Override
    public final void onClick(View view) {
        DualClickViewHolder holder = viewHolder;
        InstanceCardAdapter viewModel = fragment;
        InstanceViewRepresentation viewRepresentation = item;
        r0 popupMenu = new r0(view.getContext(), view);
        popupMenu.a(R.menu.item_instance_viewholder);
        // While the s view is visible, edit_note is taken out of the menu, so it cannot be chosen.
        if (((InstanceCardBinding) holder.getViewBinding()).imageViewNote.getVisibility() == View.VISIBLE)
            popupMenu.b.removeItem(R.id.edit_note);
        // The item listener is attached before popupMenu.b() is called.
        popupMenu.d = new InstanceMenuItemListener(viewModel, viewRepresentation, holder);
        popupMenu.b();
    }
}
