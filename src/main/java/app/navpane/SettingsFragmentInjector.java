package app.navpane;

import com.dorvarex.atcloud.features.navpane.SettingsFragment;

/**
 * Injects the dependencies of a SettingsFragment
 */
public interface SettingsFragmentInjector {
    /**
     * Called once per fragment, from BaseSettingsFragment.injectIfNeeded.
     */
    void injectSettingsFragment(SettingsFragment fragment);
}
