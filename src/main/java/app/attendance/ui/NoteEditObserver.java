/*
 * Opens an edit-note dialog prefilled with the note of each observed instance. NoteUpdateAction
 * handles one outcome and NoteClearAction the other. Both are built with the fragment and the
 * instance key.
 */
package app.attendance.ui;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.core.common.utils.Dialogs;
import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.database.model.Instance;

public final class NoteEditObserver implements Observer {
    public final OverviewFragment fragment;
    public final String instanceKey;

    public NoteEditObserver(OverviewFragment fragment, String instanceKey) {
        this.fragment = fragment;
        this.instanceKey = instanceKey;
    }

    @Override
    public final void onChanged(Object it) {
        OverviewFragment this$0 = this.fragment;
        String instanceKey = this.instanceKey;
        // Null values open no dialog.
        if (it != null) {
            // requireContext throws IllegalStateException if the fragment is no longer attached
            // when the value arrives.
            Context context = this$0.requireContext();
            Dialogs.editNoteDialog(
                    context,
                    R.string.title_edit_note,
                    ((Instance) it).getNote(),
                    new app.attendance.ui.NoteUpdateAction(this$0, instanceKey),
                    new app.attendance.ui.NoteClearAction(this$0, instanceKey)
            );
        }
    }
}
