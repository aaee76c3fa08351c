/*
 * Scans a list of event query items and, for each one whose event item reports shared, calls
 * setEventFlag with that item's event id and false on the modifyEventsRepository of the
 * SharedEventViewModel. Items that are not shared are skipped. An empty list does nothing.
 */
package app.event.ui;

import androidx.lifecycle.Observer;

import app.attendance.query.EventQueryItem;

import com.dorvarex.atcloud.features.event.SelectOrCreateEventFragment;
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel;

import java.util.List;
import java.util.Objects;

public final class SharedEventsObserver implements Observer<List<EventQueryItem>> {
        public final SelectOrCreateEventFragment fragment;

        public SharedEventsObserver(SelectOrCreateEventFragment selectOrCreateEventFragment) {
            this.fragment = selectOrCreateEventFragment;
        }

        @Override // androidx.lifecycle.Observer
        public final void onChanged(List<EventQueryItem> list) {
            SelectOrCreateEventFragment selectOrCreateEventFragment = this.fragment;
            // Example: three items with two shared produce two setEventFlag calls, in list order.
            for (EventQueryItem item : list) {
                if (item.eventItem.getShared()) {
                    // The view model is fetched again on every shared item, not once before the
                    // loop.
                    SharedEventViewModel sharedEventViewModel = selectOrCreateEventFragment.getSharedEventViewModel();
                    String eventKey = item.eventId;
                    // Throws NullPointerException if the fragment returns no view model, before
                    // the repository is touched.
                    Objects.requireNonNull(sharedEventViewModel);
                    sharedEventViewModel.modifyEventsRepository.setEventFlag(eventKey, false);
                }
            }
        }
    }
