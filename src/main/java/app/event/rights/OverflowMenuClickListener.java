package app.event.rights;

import android.view.View;

import com.dorvarex.atcloud.R;

import l.b.i.r0;

public final class OverflowMenuClickListener implements View.OnClickListener {
    public final DefaultOverviewFragment fragment;

    public final String mngrEncodedMail;

    public OverflowMenuClickListener(final DefaultOverviewFragment fragment, final String mngrEncodedMail) {
        this.fragment = fragment;
        this.mngrEncodedMail = mngrEncodedMail;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        final DefaultOverviewFragment fragment = this.fragment;
        final String mngrEncodedMail = this.mngrEncodedMail;
        u.a.a.d.a("Overflow listener clicked", new Object[0]);
        final r0 popupMenu = new r0(view.getContext(), view);
        popupMenu.a(R.menu.fragment_event_management);
        // The item listener must be set before b(). It carries the encoded mail of the row that
        // was clicked.
        popupMenu.d = new OverflowMenuItemListener(fragment, mngrEncodedMail);
        popupMenu.b();
    }
}
