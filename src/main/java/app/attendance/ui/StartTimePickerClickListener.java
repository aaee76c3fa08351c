package app.attendance.ui;

import android.os.Bundle;
import android.view.View;

import app.event.attendance.TimePickerDialogFragment;

public final class StartTimePickerClickListener implements View.OnClickListener {
      public final NewInstanceWizardDialog fragment;

      public StartTimePickerClickListener(NewInstanceWizardDialog fragment) {
    this.fragment = fragment;
  }

      @Override
      public final void onClick(View it) {
    NewInstanceWizardDialog this$0 = this.fragment;
    // Current time of day, used as the picker's initial value
    long currentTimeMillis = System.currentTimeMillis();
    t.c.a.a chronology = t.c.a.e.a(t.c.a.u.p_2.R());
    // The current instant is converted to local wall-clock millis, then read with the second
    // chronology so the offset is applied only once.
    long localMillis = chronology.n().g(t.c.a.g.M0, currentTimeMillis);
    t.c.a.a utcChronology = chronology.K();
    app.attendance.ui.StartTimeListener listener = new app.attendance.ui.StartTimeListener(this$0);
    int hour = utcChronology.q().b(localMillis);
    int minute = utcChronology.x().b(localMillis);
    Bundle bundle = new Bundle();
    bundle.putInt("HOUR", hour);
    bundle.putInt("MINUTE", minute);
    // False tells the picker to treat the value as a clock time, not a duration.
    bundle.putBoolean("USED_FOR_DURATION", false);
    // The listener is a static field, so each open replaces the one set by the previous open.
    TimePickerDialogFragment.listener = listener;
    TimePickerDialogFragment dialog = new TimePickerDialogFragment();
    dialog.setArguments(bundle);
    dialog.O(this$0.getParentFragmentManager(), "startTimePicker");
  }
}
