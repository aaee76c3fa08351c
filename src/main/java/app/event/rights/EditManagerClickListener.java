/*
 * Passes a tap on a manager row, with that row's encoded mail, to the overview fragment's
 * observeAttendanceManager; the overflow menu's edit item makes the same call.
 */
package app.event.rights;

import android.view.View;

public final class EditManagerClickListener implements View.OnClickListener {
    public final DefaultOverviewFragment fragment;

    public final String mngrEncodedMail;

    public EditManagerClickListener(final DefaultOverviewFragment fragment, final String mngrEncodedMail) {
        this.fragment = fragment;
        this.mngrEncodedMail = mngrEncodedMail;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        final DefaultOverviewFragment fragment = this.fragment;
        final String mngrEncodedMail = this.mngrEncodedMail;
        fragment.observeAttendanceManager(mngrEncodedMail);
    }
}
