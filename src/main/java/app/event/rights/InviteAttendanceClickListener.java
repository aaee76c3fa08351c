/*
 * Starts an invite share from the edit/create screen. A tap observes the shared event name once,
 * tied to the view lifecycle, and ShareInviteObserver builds and launches the invitation from it.
 * The tapped view carries no data; the name is whatever the view model holds at that moment.
 */
package app.event.rights;

import android.view.View;

import app.core.common.utils.LifecycleUtils;
import com.dorvarex.atcloud.features.eventmanagement.EventManagementEditCreateFragment;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

public final class InviteAttendanceClickListener implements View.OnClickListener {
    public final EventManagementEditCreateFragment fragment;

    public InviteAttendanceClickListener(final EventManagementEditCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        final EventManagementEditCreateFragment fragment = this.fragment;
        final MutableLiveData eventName = fragment.getSharedEventViewModel().eventName;
        final LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        LifecycleUtils.observeOnce(eventName, viewLifecycleOwner, new ShareInviteObserver(fragment));
    }
}
