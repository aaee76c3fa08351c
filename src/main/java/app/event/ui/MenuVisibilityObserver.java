/*
 * Shows or hides three toolbar menu items of EventTabsMainFragment for each admin level value:
 * settings at level 10 and above, and clone and delete at level 20 and above.
 */
package app.event.ui;

import android.view.MenuItem;

import androidx.lifecycle.Observer;

import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.features.event.EventTabsMainFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Shows the settings, clone and delete menu items on [EventTabsMainFragment] depending on the admin level.
 */
public final class MenuVisibilityObserver implements Observer {
    public final EventTabsMainFragment fragment;

    public MenuVisibilityObserver(EventTabsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        EventTabsMainFragment fragment = this.fragment;
        Integer adminLevel = (Integer) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        MenuItem settingsItem = fragment.getBinding().toolbar.getMenu().findItem(R.id.event_settings);
        Intrinsics.checkNotNullExpressionValue(adminLevel, "adminLevel");
        // The levels are tiered: 9 hides all three items, 15 shows only settings, and 20 shows all
        // three. If findItem found no such item it would return null, and this call would throw.
        settingsItem.setVisible(!(adminLevel.intValue() < 10));
        fragment.getBinding().toolbar.getMenu().findItem(R.id.event_clone).setVisible(adminLevel.intValue() >= 20);
        fragment.getBinding().toolbar.getMenu().findItem(R.id.event_delete).setVisible(adminLevel.intValue() >= 20);
    }
}
