/*
 * Calls finishMigration on the fragment whenever the observed Boolean changes to true; a false
 * value does nothing.
 */
package app.migration;

import androidx.lifecycle.Observer;

import com.dorvarex.atcloud.features.migration.MigrationFragment;

/**
 * Observer that finishes the migration once it is done
 */
public final class MigrationDoneObserver implements Observer<Boolean> {
    public final MigrationFragment fragment;
    public MigrationDoneObserver(MigrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean t) {
        if (t) {
            fragment.finishMigration();
        }
    }
}
