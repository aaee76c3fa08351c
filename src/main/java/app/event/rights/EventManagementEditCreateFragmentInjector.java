/*
 * Cast target for the generated component; the edit/create fragment base calls it once to inject
 * the fragment.
 */
package app.event.rights;

import com.dorvarex.atcloud.features.eventmanagement.EventManagementEditCreateFragment;

public interface EventManagementEditCreateFragmentInjector {
    void injectEventManagementEditCreateFragment(final EventManagementEditCreateFragment fragment);
}
