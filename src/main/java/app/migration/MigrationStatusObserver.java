/*
 * Shows each new status string from the observed LiveData in the fragment's progress status text
 * view, replacing the text shown before.
 */
package app.migration;

import androidx.lifecycle.Observer;

import com.dorvarex.atcloud.features.migration.MigrationFragment;

/**
 * Observer that updates the working message status
 */
public final class MigrationStatusObserver implements Observer<String> {
    public final MigrationFragment fragment;
    public MigrationStatusObserver(MigrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(String t) {
        fragment.getBinding().progressStatusText.setText(t);
    }
}
