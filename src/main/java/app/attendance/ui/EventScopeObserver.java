/*
 * Decides what a request for a new instance leads to once the current event has loaded. The
 * event's start and end dates are compared with today. For an ongoing or future event, the
 * combined app mode and instance count are observed once and handed to InstanceLimitObserver with
 * the stored index. An event that has ended gets a snackbar offering to change its duration. A
 * null event does nothing.
 */
package app.attendance.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.intent.DateUtilsKt;
import app.livedata.models.AppModeAndNr;
import app.livedata.models.AppModeAndNrMapper;
import com.google.android.material.snackbar.Snackbar;
import app.core.common.utils.LifecycleUtils;
import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.database.model.Event;
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel;
import kotlin.jvm.internal.Intrinsics;
import org.joda.time.LocalDate;
import timber.log.Timber;
import app.livedata.combine.LiveDataExtKt;

public final class EventScopeObserver implements Observer<Object> {
    public final OverviewFragment fragment;
    public final int index;

    public EventScopeObserver(OverviewFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onChanged(Object bean) {
        final OverviewFragment fragment = this.fragment;
        final int index = this.index;

        Event event = (Event) bean;
        if (event != null) {
            LocalDate start = DateUtilsKt.parseDate(event.getStartDate());
            LocalDate end = DateUtilsKt.parseDate(event.getEndDate());
            LocalDate now = new LocalDate();

            // Go on while the event is running or has not started yet; only an ended event is refused
            Timber.d("isWithinScope");
            LocalDate dateTime = null;
            // Both ends are inclusive: for an event running from day 1 to day 3, today being day 3
            // still counts as running.
            if (now.isEqual(start) || Intrinsics.areEqual(now, end) || (now.isAfter(start) && now.isBefore(end))) {
                dateTime = now;
            } else if (now.isBefore(start)) {
                dateTime = start;
            }

            if (dateTime == null) {
                Snackbar s = Snackbar.make(fragment.requireView(), R.string.msg_event_ended, Snackbar.LENGTH_LONG);
                // The snackbar is shown only when the fragment has a parent fragment; without one
                // it is built but never displayed.
                if (fragment.getParentFragment() != null) {
                    s.setAction(R.string.title_change_event_duration, new SettingsClickListener(fragment));
                    s.show();
                }
            } else {
                SharedEventViewModel model = fragment.getSharedEventViewModel();
                // combineWith merges app mode and instance count through AppModeAndNrMapper into
                // one AppModeAndNr value.
                LiveData<AppModeAndNr> liveData = LiveDataExtKt.combineWith(model.appMode, model.instanceCount, AppModeAndNrMapper.INSTANCE);
                LifecycleUtils.observeOnce(liveData, fragment, new InstanceLimitObserver(index, fragment));
            }
        }
    }
}
