/*
 * Receives the parsed list of backup events from observed live data, hands it to the fragment's
 * adapter, redraws the list and then hides the progress bar.
 */
package app.restore.parse;

import androidx.lifecycle.Observer;

import com.dorvarex.atcloud.features.restorebackup.ParseAndSelectEventsFragment;

import java.util.List;

public final class BackupListObserver implements Observer {
    public final ParseAndSelectEventsFragment fragment;

    @Override
    public final void onChanged(final Object obj) {
        final List list = (List)obj;
        final EventAdapter adapter = this.fragment.getMAdapter();
        // The cast assumes the observed value is a List, and the adapter's events field is
        // replaced by this same list reference.
        adapter.events = list;
        adapter.notifyDataSetChanged();
        // The list has arrived, so the progress indicator is hidden
        this.fragment.getBinding().progressIndicator.setVisibility(4);
    }

    public BackupListObserver(final ParseAndSelectEventsFragment fragment) {
        this.fragment = fragment;
    }
}
