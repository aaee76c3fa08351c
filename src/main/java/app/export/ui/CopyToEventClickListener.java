/*
 * Click handler for one event row in the pick-event list that opens a confirm dialog titled with
 * the copy-to-event string. The dialog gets a confirm action bound to the picker fragment and this
 * row's event key, and a second action that navigates up from that fragment.
 */
package app.export.ui;

import android.content.Context;
import android.view.View;

import app.core.common.utils.Dialogs;
import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.features.event.PickEventFragment;

import app.event.ui.PickEventConfirmAction;
import app.event.ui.PickEventNavigateUpAction;

public final class CopyToEventClickListener implements View.OnClickListener {
    public final EventPickerAdapter viewHolder;
    public final String eventKey;

    public CopyToEventClickListener(EventPickerAdapter narrowEventPickerAdapter, String eventKey) {
        viewHolder = narrowEventPickerAdapter;
        this.eventKey = eventKey;
    }

    @Override
    public final void onClick(View view) {
        EventPickerAdapter narrowEventPickerAdapter = viewHolder;
        String eventKey = this.eventKey;
        // The cast requires the adapter to be PickEventFragment.PickEventAdapter; any other
        // EventPickerAdapter throws ClassCastException.
        PickEventFragment.PickEventAdapter holder = (PickEventFragment.PickEventAdapter) narrowEventPickerAdapter;
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        Context context = holder.pickEventFragment.requireContext();
        PickEventConfirmAction confirmAction = new PickEventConfirmAction(holder.pickEventFragment, eventKey);
        PickEventNavigateUpAction navigateAction = new PickEventNavigateUpAction(holder.pickEventFragment);
        String message = context.getString(R.string.title_copy_to_event);
        Dialogs.confirmDialog(context, message, R.string.title_participant, confirmAction, navigateAction);
    }
}
