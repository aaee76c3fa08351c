/*
 * Injection entry point that the restore fragment base casts its generated component to.
 */
package app.restore.parse;

import com.dorvarex.atcloud.features.restorebackup.RestoreFragment;

public interface RestoreFragmentInjector {
    void injectRestoreFragment(final RestoreFragment p0);
}
