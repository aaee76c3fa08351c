/*
 * Click handler that opens the instance row's popup menu, anchored to the clicked view. Selections
 * go to an InstanceMenuItemListener bound to the same adapter, item and holder.
 */
package app.export.ui;

import android.view.View;

import com.dorvarex.atcloud.R;

import app.attendance.ui.InstanceViewRepresentation;
import app.attendance.ui2.DualClickViewHolder;
import app.databinding.InstanceCardBinding;

import androidx.appcompat.widget.PopupMenu;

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
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        popupMenu.inflate(R.menu.item_instance_viewholder);
        // When the note icon is VISIBLE the edit_note item is dropped; INVISIBLE or GONE keep it.
        // The removal sits between inflate and show, so the dropped item never appears.
        if (((InstanceCardBinding) holder.getViewBinding()).imageViewNote.getVisibility() == View.VISIBLE)
            popupMenu.getMenu().removeItem(R.id.edit_note);
        // The item listener also gets the holder, which it needs to build the delete label.
        popupMenu.setOnMenuItemClickListener(new InstanceMenuItemListener(viewModel, viewRepresentation, holder));
        popupMenu.show();
    }
}
