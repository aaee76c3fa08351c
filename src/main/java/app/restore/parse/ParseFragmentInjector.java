/*
 * Injection entry point that the parse fragment base casts its generated component to.
 */
package app.restore.parse;

import com.dorvarex.atcloud.features.restorebackup.ParseAndSelectEventsFragment;

public interface ParseFragmentInjector {
    void injectParseFragment(final ParseAndSelectEventsFragment p0);
}
