package app.attendance.ui;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final NewInstanceWizardDialog fragment;

    public DismissClickListener(NewInstanceWizardDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is unused; both flags passed to L are false.
        fragment.L(false, false);
    }
}
