/*
 * Declares the one method through which a PickEventFragment is passed for injection.
 */
package app.event.ui;

import com.dorvarex.atcloud.features.event.PickEventFragment;

public interface PickEventCallback {
    void injectPickEventFragment(PickEventFragment fragment);
}
