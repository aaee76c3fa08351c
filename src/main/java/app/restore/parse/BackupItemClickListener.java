/*
 * Toggles whether a backup event is selected when its list item is tapped, then has the adapter
 * redraw so the new state shows.
 */
package app.restore.parse;

import android.view.View;

import timber.log.Timber;

public final class BackupItemClickListener implements View.OnClickListener {
    public final BackupEvent model;
    public final EventAdapter fragment;

    @Override
    public final void onClick(final View view) {
        final BackupEvent model = this.model;
        final EventAdapter fragment = this.fragment;
        final Object[] array = new Object[0];
        Timber.d("OnClick backup item", array);
        // Toggle the selection of the clicked item
        model.selected ^= true;
        // A full refresh is used because the listener holds no item position to narrow the change
        // to one row.
        fragment.notifyDataSetChanged();
    }

    public BackupItemClickListener(final BackupEvent model, final EventAdapter fragment) {
        this.model = model;
        this.fragment = fragment;
    }
}
