package app.attendance.ui;

import android.widget.CompoundButton;

public final class EventLockListener implements CompoundButton.OnCheckedChangeListener {
    public final NewInstanceWizardDialog fragment;

    public EventLockListener(NewInstanceWizardDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Copies the switch state straight into model.wednesday; nothing else is updated here.
        fragment.model.setWednesday(isChecked);
    }
}
