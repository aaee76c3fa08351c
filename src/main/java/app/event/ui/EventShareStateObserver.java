/*
 * Walks one emission of the event list and, for each event not yet flagged as shared whose admins
 * map holds at least one entry, sets the shared flag through the shared event view model's
 * repository. Events that are already shared, or that have null or empty admins, are skipped, and
 * the screen itself is not updated here.
 */
package app.event.ui;

import androidx.lifecycle.Observer;

import com.dorvarex.atcloud.features.event.SelectOrCreateEventFragment;
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel;

import app.attendance.query.EventQueryItem;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

// Marks events that have admins but are not flagged as shared yet as shared.
public final class EventShareStateObserver implements Observer {
    public final SelectOrCreateEventFragment fragment;

    public EventShareStateObserver(SelectOrCreateEventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        SelectOrCreateEventFragment run = this.fragment;
        List list = (List) o;
        Intrinsics.checkNotNullParameter(run, "$this_run");
        Iterator it = list.iterator();
        while (it.hasNext()) {
            EventQueryItem eventQueryItem = (EventQueryItem) it.next();
            // getShared is checked first, so events that are already flagged never reach the
            // repository again.
            if ((!eventQueryItem.eventItem.getShared()) && eventQueryItem.eventItem.getAdmins() != null) {
                Map<String, Integer> admins = eventQueryItem.eventItem.getAdmins();
                Intrinsics.checkNotNull(admins);
                // For example, admins {} is skipped, while a map with one entry triggers the
                // write. The map's values are not inspected.
                if (!admins.isEmpty()) {
                    SharedEventViewModel sharedEventViewModel = run.getSharedEventViewModel();
                    String str = eventQueryItem.eventId;
                    Objects.requireNonNull(sharedEventViewModel);
                    Intrinsics.checkNotNullParameter(str, "eventKey");
                    // Writes once per qualifying event, keyed by that event's eventId.
                    sharedEventViewModel.modifyEventsRepository.setEventFlag(str, true);
                }
            }
        }
    }
}
