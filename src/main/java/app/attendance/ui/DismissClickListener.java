/*
 * Closes the new-instance wizard dialog by calling dismiss on the dialog it was built with when
 * the attached view is clicked.
 */
package app.attendance.ui;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final NewInstanceWizardDialog fragment;

    public DismissClickListener(NewInstanceWizardDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.dismiss();
    }
}
