/*
 * Opens a date picker from the button that shows the event's start date, seeded with the event
 * data captured when this listener was created.
 */
package app.event.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.core.common.utils.Pickers;
import com.dorvarex.atcloud.features.event.EventSettingsFragment;
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel;

import app.intent.DateUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class EventDatePickerClickListener implements View.OnClickListener {
    public final EventSettingsFragment fragment;
    /**
     * This is a snapshot taken when EventDetailsObserver installed the listener. A newer emission
     * installs a new listener and leaves this field unchanged.
     */
    public final SharedEventViewModel.EventSettingsResult eventData;

    public EventDatePickerClickListener(EventSettingsFragment fragment, SharedEventViewModel.EventSettingsResult eventData) {
        this.fragment = fragment;
        this.eventData = eventData;
    }

    @Override
    public final void onClick(View view) {
        EventSettingsFragment this_ = this.fragment;
        SharedEventViewModel.EventSettingsResult eventData = this.eventData;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        Intrinsics.checkNotNullParameter(view, "$noName_0");
        FragmentManager parentFragmentManager = this_.getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
        // Both dates are parsed from the event's stored strings and passed end date first, then
        // start date, which must match the parameter order of Pickers.showDatePicker. The chosen
        // date goes to EventStartDatePickedAction. The parent fragment manager hosts the picker.
        Pickers.showDatePicker(parentFragmentManager, null, DateUtilsKt.parseDate(eventData.event.getEndDate()), DateUtilsKt.parseDate(eventData.event.getStartDate()), new EventStartDatePickedAction(this_));
    }
}
