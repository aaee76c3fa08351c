/*
 * A tab configuration strategy whose onConfigureTab does nothing, shared through one static
 * instance, so TabLayoutMediator creates tabs without any text or icon set here.
 */
package app.event.ui;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class NoOpTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public static final NoOpTabConfigurator instance = new NoOpTabConfigurator();

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
    }
}
