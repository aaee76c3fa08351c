/*
 * Forwards a compound button's checked state into the owner dialog's PeriodController through
 * setLoaded, then calls the controller callback's onEnableUpdated so code depending on that flag
 * can react to it.
 */
package app.attendance.ui;

import android.widget.CompoundButton;

public final class ActiveCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final NewInstanceWizardDialog owner;
    public ActiveCheckedListener(NewInstanceWizardDialog newInstanceWizardDialog) {
        this.owner = newInstanceWizardDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PeriodController model = this.owner.model;
        // Set before notifying, so onEnableUpdated reads the new value.
        model.setLoaded(isChecked);
        model.getCallback().onEnableUpdated();
    }
}
