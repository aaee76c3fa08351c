package app.event.rights;

import android.view.View;

import com.l4digital.fastscroll.R$dimen;
import com.dorvarex.atcloud.features.eventmanagement.EventManagementEditCreateFragment;

import l.t.f0;

public final class InviteAttendanceClickListener implements View.OnClickListener {
    public final EventManagementEditCreateFragment fragment;

    public InviteAttendanceClickListener(final EventManagementEditCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        final EventManagementEditCreateFragment fragment = this.fragment;
        final f0 eventName = fragment.getSharedEventViewModel().eventName;
        final l.t.w viewLifecycleOwner = fragment.getViewLifecycleOwner();
        R$dimen.x(eventName, viewLifecycleOwner, new ShareInviteObserver(fragment));
    }
}
