package app.attendance.ui;

import android.widget.CompoundButton;

/**
 * Copies the switch state into the wizard model's monday every time the switch is toggled.
 */
public final class FlagJToggleListener implements CompoundButton.OnCheckedChangeListener {
        public final NewInstanceWizardDialog fragment;

        public FlagJToggleListener(NewInstanceWizardDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean it) {
        NewInstanceWizardDialog this$0 = this.fragment;
        this$0.model.setMonday(it);
    }
}
