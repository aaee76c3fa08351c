package app.attendance.ui;

import android.widget.CompoundButton;

public final class EventFlagListener implements CompoundButton.OnCheckedChangeListener {
    public final NewInstanceWizardDialog fragment;

    public EventFlagListener(NewInstanceWizardDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Copies the switch state straight into model.thursday; nothing else reacts here.
        fragment.model.setThursday(isChecked);
    }
}
