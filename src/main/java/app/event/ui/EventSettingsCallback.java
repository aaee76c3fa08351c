/*
 * Declares the one method through which an EventSettingsFragment is passed for injection.
 */
package app.event.ui;

import com.dorvarex.atcloud.features.event.EventSettingsFragment;

public interface EventSettingsCallback {
    void injectEventSettingsFragment(EventSettingsFragment fragment);
}
