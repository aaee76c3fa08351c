/*
 * Dispatches a choice from the instance popup menu to the matching adapter callback, passing the
 * instance key in every case; delete also passes a label read from the row's current views. Each
 * branch fetches the callback at click time. The ids handled here must stay in step with
 * R.menu.item_instance_viewholder, which InstanceMenuClickListener inflates.
 */
package app.export.ui;

import android.view.MenuItem;

import com.dorvarex.atcloud.R;
import com.dorvarex.common.exceptions.CannotHappenException;

import app.attendance.ui.InstanceViewRepresentation;
import app.attendance.ui2.BindingViewHolder;
import app.attendance.ui2.DualClickViewHolder;
import app.databinding.InstanceCardBinding;

import androidx.appcompat.widget.PopupMenu;

public final class InstanceMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final InstanceCardAdapter fragment;
    public final InstanceViewRepresentation item;
    public final DualClickViewHolder viewHolder;

    public InstanceMenuItemListener(InstanceCardAdapter viewModel, InstanceViewRepresentation viewRepresentation, DualClickViewHolder holderModel) {
        fragment = viewModel;
        item = viewRepresentation;
        viewHolder = holderModel;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        InstanceCardAdapter viewModel = fragment;
        InstanceViewRepresentation viewRepresentation = item;
        BindingViewHolder holder = viewHolder;
        switch (menuItem.getItemId()) {
            case R.id.change_end_time:
                viewModel.getCallback().onChangeEndTime(viewRepresentation.getKey());
                break;
            case R.id.change_instance_period:
                viewModel.getCallback().onChangePeriod(viewRepresentation.getKey());
                break;
            case R.id.change_start_time:
                viewModel.getCallback().onChangeStartTime(viewRepresentation.getKey());
                break;
            case R.id.delete_instance:
                // The label is the title text, a comma and space, then the start text: "Yoga" and
                // "10:00" give "Yoga, 10:00". Both casts assume an InstanceCardBinding.
                viewModel.getCallback().onDelete(viewRepresentation.getKey(), ((InstanceCardBinding) holder.getViewBinding()).titleText.getText() + ", " + ((InstanceCardBinding) holder.getViewBinding()).startFieldText.getText());
                break;
            case R.id.edit_note:
                viewModel.getCallback().onEditNote(viewRepresentation.getKey());
                break;
            case R.id.send_message:
                viewModel.getCallback().onSendMessage(viewRepresentation.getKey());
                break;
            default:
                // Any id outside these six throws CannotHappenException, so a new menu item needs
                // its own case here.
                throw new CannotHappenException();
        }
        // Returns true so the popup treats every handled choice as consumed.
        return true;
    }
}
