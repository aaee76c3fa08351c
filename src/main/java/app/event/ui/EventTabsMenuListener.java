/*
 * Handles toolbar item clicks on the event tabs screen. Settings navigates at once. Clone, delete
 * and send-message each read one LiveData value through LifecycleUtils.observeOnce, tied to the
 * view lifecycle, and pass it to a dedicated observer that does the work. Any other item returns
 * false, so the toolbar treats it as unhandled.
 */
package app.event.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.core.common.utils.LifecycleUtils;
import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.features.event.EventTabsMainFragment;
import com.dorvarex.atcloud.livedata.viewmodels.EventsViewModel;
import com.dorvarex.atcloud.livedata.viewmodels.UserViewModel;
import timber.log.Timber;

public final class EventTabsMenuListener implements Toolbar.OnMenuItemClickListener {
        /**
         * Every action reads its view models and lifecycle owner from this fragment at click time.
         */
        public final EventTabsMainFragment fragment;

        public EventTabsMenuListener(EventTabsMainFragment eventTabsMainFragment) {
            this.fragment = eventTabsMainFragment;
        }

        @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
        public final boolean onMenuItemClick(MenuItem menuItem) {
            EventTabsMainFragment eventTabsMainFragment = this.fragment;
            Timber.i("LC: EventTabsMainFragment - onOptionsItemSelected", new Object[0]);
            int itemId = menuItem.getItemId();
            // The inverted checks test clone, then delete, then settings, then send_message. The
            // first match picks the branch.
            if (itemId != R.id.event_clone) {
                if (itemId != R.id.event_delete) {
                    if (itemId != R.id.event_settings) {
                        if (itemId != R.id.send_message) {
                            // Unknown item id returns false to report the click unhandled.
                            return false;
                        }
                        // SendMessageObserver receives the participant count, so the action waits
                        // for that value.
                        LiveData<Integer> liveData = eventTabsMainFragment.getSharedEventViewModel().participantCount;
                        LifecycleOwner viewLifecycleOwner = eventTabsMainFragment.getViewLifecycleOwner();
                        // getViewLifecycleOwner throws if the fragment has no view, which cannot
                        // happen for a toolbar click on a shown view.
                        LifecycleUtils.observeOnce(liveData, viewLifecycleOwner, new SendMessageObserver(eventTabsMainFragment));
                        return true;
                    }
                    NavController navController = NavHostFragment.findNavController(eventTabsMainFragment);
                    // An empty Bundle and null options and extras use the graph's defaults for
                    // this action.
                    navController.navigate(R.id.action_eventTabsMainFragment_to_eventSettingsFragment, new Bundle(), null, null);
                } else {
                    Timber.i("LC: EventTabsMainFragment - deleteEvent", new Object[0]);
                    LiveData user = eventTabsMainFragment.getUserViewModel().getUser();
                    LifecycleOwner viewLifecycleOwner2 = eventTabsMainFragment.getViewLifecycleOwner();
                    // The deletion runs in DeleteEventObserver after the user value arrives.
                    LifecycleUtils.observeOnce(user, viewLifecycleOwner2, new DeleteEventObserver(eventTabsMainFragment));
                }
            } else {
                Timber.i("LC: EventTabsMainFragment - cloneEvent", new Object[0]);
                LiveData subscriptionState = eventTabsMainFragment.getEventsViewModel().getSubscriptionState();
                LifecycleOwner viewLifecycleOwner3 = eventTabsMainFragment.getViewLifecycleOwner();
                // Cloning depends on the subscription state, which is handed to EventModeObserver.
                LifecycleUtils.observeOnce(subscriptionState, viewLifecycleOwner3, new EventModeObserver(eventTabsMainFragment));
            }
            // Clone, delete and settings all report the click handled.
            return true;
        }
    }
