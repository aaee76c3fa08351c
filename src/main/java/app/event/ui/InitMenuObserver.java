/*
 * Rebuilds the event tabs toolbar menu each time the observed Integer emits. The value itself is
 * ignored. Each rebuild clears and reinflates the menu, registers a one-shot adminLevel observer
 * that sets item visibility, and installs a fresh EventTabsMenuListener.
 */
package app.event.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.core.common.utils.LifecycleUtils;
import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.features.event.EventTabsMainFragment;
import timber.log.Timber;

public final class InitMenuObserver implements Observer<Integer> {
        public final EventTabsMainFragment fragment;

        public InitMenuObserver(EventTabsMainFragment eventTabsMainFragment) {
            this.fragment = eventTabsMainFragment;
        }

        @Override // androidx.lifecycle.Observer
        public final void onChanged(Integer num) {
            EventTabsMainFragment eventTabsMainFragment = this.fragment;
            Timber.i("LC: EventTabsMainFragment - initMenu()", new Object[0]);
            // Clearing first keeps repeated emissions from stacking duplicate items when the menu
            // resource is inflated again.
            eventTabsMainFragment.getBinding().toolbar.getMenu().clear();
            eventTabsMainFragment.getBinding().toolbar.inflateMenu(R.menu.fragment_event_tabs_main);
            LiveData<Integer> liveData = eventTabsMainFragment.getSharedEventViewModel().adminLevel;
            LifecycleOwner viewLifecycleOwner = eventTabsMainFragment.getViewLifecycleOwner();
            // Visibility is set after inflation, so MenuVisibilityObserver finds the new items.
            LifecycleUtils.observeOnce(liveData, viewLifecycleOwner, new MenuVisibilityObserver(eventTabsMainFragment));
            // Replaces any earlier listener, so only one handles clicks.
            eventTabsMainFragment.getBinding().toolbar.setOnMenuItemClickListener(new EventTabsMenuListener(eventTabsMainFragment));
        }
    }
