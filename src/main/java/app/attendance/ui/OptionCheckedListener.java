/*
 * Copies a compound button's checked state into the owner dialog's PeriodController through
 * setSaturday, with no callback or other UI update afterwards.
 */
package app.attendance.ui;

import android.widget.CompoundButton;

public final class OptionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final NewInstanceWizardDialog owner;
    public OptionCheckedListener(NewInstanceWizardDialog newInstanceWizardDialog) {
        this.owner = newInstanceWizardDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.owner.model.setSaturday(isChecked);
    }
}
