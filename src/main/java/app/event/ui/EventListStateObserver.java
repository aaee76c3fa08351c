/*
 * Chooses a one-time observer for the event list based on the subscription mode. Mode 2 hands the
 * list to EventShareStateObserver, and every other mode hands it to SharedEventsObserver. Both
 * branches observe the same getEvents() LiveData through the view lifecycle owner, so only the
 * observer differs between them.
 */
package app.event.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.core.common.utils.LifecycleUtils;
import com.dorvarex.atcloud.features.event.SelectOrCreateEventFragment;

import java.util.List;

import app.livedata.models.AppModeAndNr;
import app.attendance.query.EventQueryItem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class EventListStateObserver implements Observer {
    public final SelectOrCreateEventFragment fragment;

    public EventListStateObserver(SelectOrCreateEventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        SelectOrCreateEventFragment this_ = this.fragment;

        AppModeAndNr appModeAndNr = (AppModeAndNr) o;

        Intrinsics.checkNotNullParameter(this_, "this$0");
        // For example, modes 0 and 1 take this branch. Only the exact value 2 falls through.
        if (appModeAndNr.appMode != 2) {
            LiveData<List<EventQueryItem>> owners = this_.getEventsViewModel().getEvents();
            LifecycleOwner viewLifecycleOwner = this_.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
            LifecycleUtils.observeOnce(owners, viewLifecycleOwner, new SharedEventsObserver(this_));
            // Returning here keeps the two branches exclusive, so one mode value never registers
            // both observers.
            return;
        }
        LiveData<List<EventQueryItem>> shared = this_.getEventsViewModel().getEvents();
        LifecycleOwner viewLifecycleOwner = this_.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        LifecycleUtils.observeOnce(shared, viewLifecycleOwner, new EventShareStateObserver(this_));
    }
}
