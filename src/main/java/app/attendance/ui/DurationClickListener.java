/*
 * Opens a TimePickerDialogFragment preset to the hours and minutes of the model's current
 * duration. The chosen time goes back through DurationTimeListener, which is registered on the
 * picker's companion before the picker is shown.
 */
package app.attendance.ui;

import android.os.Bundle;
import android.view.View;

import app.event.attendance.TimePickerDialogFragment;

import org.joda.time.Period;

public final class DurationClickListener implements View.OnClickListener {
    public final NewInstanceWizardDialog owner;
    public DurationClickListener(NewInstanceWizardDialog newInstanceWizardDialog) {
        this.owner = newInstanceWizardDialog;
    }

    @Override
    public final void onClick(View view) {
        NewInstanceWizardDialog dialog = this.owner;
        DurationTimeListener listener = new DurationTimeListener(dialog);
        Period duration = dialog.model.getPeriodCalendar2();
        // Only the hours and minutes fields of the Joda Period are read, and nothing is
        // normalised. A Period of 90 minutes therefore opens the picker at hour 0, minute 90.
        int hour = duration.getHours();
        Period duration1 = dialog.model.getPeriodCalendar2();
        int minute = duration1.getMinutes();
        Bundle bundle = new Bundle();
        bundle.putInt("HOUR", hour);
        bundle.putInt("MINUTE", minute);
        bundle.putBoolean("USED_FOR_DURATION", true);
        // The listener lives on the companion, not on this picker instance, so a later picker that
        // is opened replaces it.
        TimePickerDialogFragment.Companion.setTimeSetListener(listener);
        TimePickerDialogFragment picker = new TimePickerDialogFragment();
        picker.setArguments(bundle);
        picker.show(dialog.getParentFragmentManager(), "DurationDialog");
    }
}
