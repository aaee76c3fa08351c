package app.migration;

import com.dorvarex.atcloud.features.migration.MigrationFragment;

/**
 * Injects the dependencies of a MigrationFragment
 */
public interface MigrationFragmentInjector {
    /**
     * Called once per fragment, from BaseMigrationFragment.injectIfNeeded.
     */
    void injectMigrationFragment(MigrationFragment fragment);
}
