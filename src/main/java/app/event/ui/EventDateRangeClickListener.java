/*
 * Opens a date picker from EventSettingsFragment that is seeded with the start and end dates of
 * the event held in the result given at construction. The chosen date goes to
 * EventEndDatePickedAction. The result object is fixed when the listener is built, so each click
 * reads its dates from that same object.
 */
package app.event.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.intent.DateUtilsKt;

import app.core.common.utils.Pickers;
import com.dorvarex.atcloud.features.event.EventSettingsFragment;
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Handles event date range clicks on [EventSettingsFragment].
 */
public final class EventDateRangeClickListener implements View.OnClickListener {
    public final EventSettingsFragment fragment;

    public final SharedEventViewModel.EventSettingsResult eventDates;

    public EventDateRangeClickListener(EventSettingsFragment fragment, SharedEventViewModel.EventSettingsResult eventSettingsResult) {
        this.fragment = fragment;
        this.eventDates = eventSettingsResult;
    }

    @Override
    public final void onClick(View view) {
        EventSettingsFragment fragment = this.fragment;
        SharedEventViewModel.EventSettingsResult eventSettingsResult = this.eventDates;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
        // The picker is shown on the parent fragment manager, and both stored date strings pass
        // through DateUtilsKt.parseDate first.
        Pickers.showDatePicker(parentFragmentManager, DateUtilsKt.parseDate(eventSettingsResult.event.getStartDate()), null, DateUtilsKt.parseDate(eventSettingsResult.event.getEndDate()), new EventEndDatePickedAction(fragment));
    }
}
