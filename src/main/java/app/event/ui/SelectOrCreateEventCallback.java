/*
 * Declares the one method through which a SelectOrCreateEventFragment is passed for injection.
 */
package app.event.ui;

import com.dorvarex.atcloud.features.event.SelectOrCreateEventFragment;

public interface SelectOrCreateEventCallback {
    void injectSelectOrCreateEventFragment(SelectOrCreateEventFragment fragment);
}
