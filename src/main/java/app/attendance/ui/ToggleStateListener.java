/*
 * Copies a compound button's checked state into the owner dialog's PeriodController through
 * setFriday, with no callback or other UI update afterwards.
 */
package app.attendance.ui;

import android.widget.CompoundButton;

public final class ToggleStateListener implements CompoundButton.OnCheckedChangeListener {
    public final NewInstanceWizardDialog owner;
    public ToggleStateListener(NewInstanceWizardDialog newInstanceWizardDialog) {
        this.owner = newInstanceWizardDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.owner.model.setFriday(isChecked);
    }
}
