package app.attendance.ui;

import android.widget.CompoundButton;

/**
 * Copies the switch state into the wizard model's tuesday every time the switch is toggled.
 */
public final class FlagKToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final NewInstanceWizardDialog fragment;

    public FlagKToggleListener(NewInstanceWizardDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean it) {
        NewInstanceWizardDialog this$0 = this.fragment;
        this$0.model.setTuesday(it);
    }
}
