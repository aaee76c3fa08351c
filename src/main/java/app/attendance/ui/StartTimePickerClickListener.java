/*
 * On click, opens TimePickerDialogFragment starting at the current hour and minute.
 * StartTimeListener receives the chosen time, and the dialog is flagged as picking a clock time
 * rather than a duration.
 */
package app.attendance.ui;

import android.os.Bundle;
import android.view.View;

import app.event.attendance.TimePickerDialogFragment;

import org.joda.time.LocalTime;

public final class StartTimePickerClickListener implements View.OnClickListener {
      public final NewInstanceWizardDialog fragment;

      public StartTimePickerClickListener(NewInstanceWizardDialog fragment) {
    this.fragment = fragment;
  }

      @Override
      public final void onClick(View it) {
    NewInstanceWizardDialog this$0 = this.fragment;
    // Current time of day, used as the picker's initial value
    LocalTime now = new LocalTime();
    app.attendance.ui.StartTimeListener listener = new app.attendance.ui.StartTimeListener(this$0);
    // For example, 14:05 gives hour 14 and minute 5. The hour is on the 24-hour clock from Joda's
    // getHourOfDay.
    int hour = now.getHourOfDay();
    int minute = now.getMinuteOfHour();
    Bundle bundle = new Bundle();
    bundle.putInt("HOUR", hour);
    bundle.putInt("MINUTE", minute);
    // False marks the picker as choosing a time of day, not a duration.
    bundle.putBoolean("USED_FOR_DURATION", false);
    // Registered on the companion before show, so it is in place when the dialog reports. A later
    // click replaces it.
    TimePickerDialogFragment.Companion.setTimeSetListener(listener);
    TimePickerDialogFragment dialog = new TimePickerDialogFragment();
    dialog.setArguments(bundle);
    dialog.show(this$0.getParentFragmentManager(), "startTimePicker");
  }
}
