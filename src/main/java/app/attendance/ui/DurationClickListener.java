package app.attendance.ui;

import android.os.Bundle;
import android.view.View;

import app.event.attendance.TimePickerDialogFragment;

public final class DurationClickListener implements View.OnClickListener {
    public final NewInstanceWizardDialog owner;
    public DurationClickListener(NewInstanceWizardDialog newInstanceWizardDialog) {
        this.owner = newInstanceWizardDialog;
    }

    @Override
    public final void onClick(View view) {
        NewInstanceWizardDialog dialog = this.owner;
        DurationSetListener listener = new DurationSetListener(dialog);
        t.c.a.t.f_2 duration = dialog.model.getDuration();
        // The current duration is split into hour and minute so the picker opens preset to it.
        int hour = duration.N0.a(duration, t.c.a.o_2.M0);
        t.c.a.t.f_2 duration1 = dialog.model.getDuration();
        int minute = duration1.N0.a(duration1, t.c.a.o_2.N0);
        Bundle bundle = new Bundle();
        bundle.putInt("HOUR", hour);
        bundle.putInt("MINUTE", minute);
        bundle.putBoolean("USED_FOR_DURATION", true);
        // The listener goes into a static field before the picker is shown, so the last assignment
        // wins for every picker.
        TimePickerDialogFragment.listener = listener;
        TimePickerDialogFragment picker = new TimePickerDialogFragment();
        picker.setArguments(bundle);
        picker.show(dialog.getParentFragmentManager(), "DurationDialog");
    }
}
