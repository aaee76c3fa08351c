/*
 * Shows the overflow menu for one row of the overview list. Each tap builds a new PopupMenu
 * anchored on the tapped view and inflates the event management menu. Item handling goes to
 * OverflowMenuItemListener with that row's encoded mail, so edit and remove act on that manager.
 */
package app.event.rights;

import android.view.View;

import com.dorvarex.atcloud.R;

import androidx.appcompat.widget.PopupMenu;
import timber.log.Timber;

public final class OverflowMenuClickListener implements View.OnClickListener {
    public final DefaultOverviewFragment fragment;

    /**
     * Kept in the encoded form used as a key in the admin map; it is not decrypted here.
     */
    public final String mngrEncodedMail;

    public OverflowMenuClickListener(final DefaultOverviewFragment fragment, final String mngrEncodedMail) {
        this.fragment = fragment;
        this.mngrEncodedMail = mngrEncodedMail;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        final DefaultOverviewFragment fragment = this.fragment;
        final String mngrEncodedMail = this.mngrEncodedMail;
        Timber.d("Overflow listener clicked", new Object[0]);
        final PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        popupMenu.inflate(R.menu.fragment_event_management);
        // The item listener must be set before show(). It carries the encoded mail of the row that
        // was clicked.
        popupMenu.setOnMenuItemClickListener(new OverflowMenuItemListener(fragment, mngrEncodedMail));
        popupMenu.show();
    }
}
