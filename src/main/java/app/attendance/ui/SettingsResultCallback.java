/*
 * Single-method hook that hands a NewInstanceWizardDialog to an implementer for injection.
 */
package app.attendance.ui;

public interface SettingsResultCallback {
    void injectNewInstanceWizardDialog(NewInstanceWizardDialog fragment);
}
