/*
 * Forwards each progress value from observed live data to the parse fragment's progress bar. The
 * cast assumes the value is an Integer, which is unboxed for setProgress.
 */
package app.restore.parse;

import androidx.lifecycle.Observer;

import com.dorvarex.atcloud.features.restorebackup.ParseAndSelectEventsFragment;

public final class ProgressObserver implements Observer {
    public final ParseAndSelectEventsFragment fragment;

    @Override
    public final void onChanged(final Object obj) {
        final Integer progress = (Integer)obj;
        this.fragment.getBinding().progressIndicator.setProgress(progress);
    }

    public ProgressObserver(final ParseAndSelectEventsFragment fragment) {
        this.fragment = fragment;
    }
}
