package app.attendance.ui;

import android.widget.CompoundButton;

public final class EventRepeatListener implements CompoundButton.OnCheckedChangeListener {
    public final NewInstanceWizardDialog fragment;

    public EventRepeatListener(NewInstanceWizardDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The switch state is written to model.sunday as-is; nothing else updates.
        fragment.model.setSunday(isChecked);
    }
}
