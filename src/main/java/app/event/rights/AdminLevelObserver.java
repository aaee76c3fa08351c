package app.event.rights;

import android.widget.Toast;

import com.l4digital.fastscroll.R$dimen;
import com.dorvarex.atcloud.features.eventmanagement.EventManagementEditCreateFragment;
import com.dorvarex.atcloud.livedata.viewmodels.UserViewModel;
import com.dorvarex.common.exceptions.CannotHappenException;

import l.t.f0;
import l.t.g0;

/**
 * Reacts to a picked user. The event owner is rejected. Any other user passes eventAdmins to
 * R$dimen.x with an EventAdminsObserver that shares the same adminLevel array.
 */
public final class AdminLevelObserver implements g0 {
    public final EventManagementEditCreateFragment fragment;

    public final int[] adminLevel;

    public AdminLevelObserver(final EventManagementEditCreateFragment fragment, final int[] adminLevel) {
        this.fragment = fragment;
        this.adminLevel = adminLevel;
    }

    @Override // l.t.g0
    public final void a(final Object o) {
        final EventManagementEditCreateFragment fragment = this.fragment;
        final int[] adminLevel = this.adminLevel;
        final UserViewModel.User user = (UserViewModel.User)o;
        // A null user does nothing.
        if (user != null) {
            if (p.j.c.j_2.a(user.mail, fragment.getEditViewModel().eventOwnerMail)) {
                Toast.makeText(fragment.getActivity(), "The event owner cannot be added here!", 0).show();
            }
            else {
                final Object[] objects = new Object[1];
                int n = -1;
                // adminLevel is a one-element holder. It must hold something other than -1 before
                // a user arrives, or CannotHappenException is thrown.
                final int n2 = adminLevel[0];
                if (n2 == n) {
                    throw new CannotHappenException();
                }
                objects[0] = n2;
                u.a.a.d.a("Admin level should be set to: %s", objects);
                final f0 eventAdmins = fragment.getSharedEventViewModel().eventAdmins;
                final l.t.w viewLifecycleOwner = fragment.getViewLifecycleOwner();
                R$dimen.x(eventAdmins, viewLifecycleOwner, new EventAdminsObserver(fragment, adminLevel));
            }
        }
    }
}
