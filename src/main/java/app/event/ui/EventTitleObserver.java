/*
 * Writes each received title string into the toolbar of EventTabsMainFragment.
 */
package app.event.ui;

import androidx.lifecycle.Observer;

import com.dorvarex.atcloud.features.event.EventTabsMainFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Sets the title on [EventTabsMainFragment].
 */
public final class EventTitleObserver implements Observer {
    public final EventTabsMainFragment fragment;

    public EventTitleObserver(EventTabsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        EventTabsMainFragment fragment = this.fragment;
        String title = (String) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getBinding().toolbar.setTitle(title);
        // The subtitle is set blank on every title change, so an earlier subtitle never stays next
        // to the new title.
        fragment.getBinding().toolbar.setSubtitle("");
    }
}
