/*
 * Checks a user emitted to the edit/create fragment before admin rights are set. The fragment's
 * edit view model supplies the owner's mail, and a user with that mail gets a toast. For anyone
 * else the level in slot 0 of adminLevel is logged. The same array then goes to an AdminsObserver
 * that reads the shared event admins.
 */
package app.event.rights;

import android.widget.Toast;

import app.core.common.utils.LifecycleUtils;
import com.dorvarex.atcloud.features.eventmanagement.EventManagementEditCreateFragment;
import com.dorvarex.atcloud.livedata.viewmodels.UserViewModel;
import com.dorvarex.common.exceptions.CannotHappenException;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * Reacts to a picked user. The event owner is rejected. Any other user passes eventAdmins to
 * LifecycleUtils.observeOnce with an AdminsObserver that shares the same adminLevel array.
 */
public final class AdminLevelObserver implements Observer {
    public final EventManagementEditCreateFragment fragment;

    /**
     * One-element holder whose slot 0 carries the chosen level. The array is passed on rather than
     * copied, so this observer and the AdminsObserver it creates read the same slot.
     */
    public final int[] adminLevel;

    public AdminLevelObserver(final EventManagementEditCreateFragment fragment, final int[] adminLevel) {
        this.fragment = fragment;
        this.adminLevel = adminLevel;
    }

    @Override
    public final void onChanged(final Object o) {
        final EventManagementEditCreateFragment fragment = this.fragment;
        final int[] adminLevel = this.adminLevel;
        final UserViewModel.User user = (UserViewModel.User)o;
        // A null emission is ignored, with no toast and no observer.
        if (user != null) {
            if (Intrinsics.areEqual(user.mail, fragment.getEditViewModel().getEmail())) {
                Toast.makeText(fragment.getActivity(), "The event owner cannot be added here!", 0).show();
            }
            else {
                final Object[] objects = new Object[1];
                int n = -1;
                final int n2 = adminLevel[0];
                // Example: slot 0 holding 3 logs "Admin level should be set to: 3" and goes on;
                // slot 0 holding -1 throws CannotHappenException before anything is logged or
                // observed.
                if (n2 == n) {
                    throw new CannotHappenException();
                }
                objects[0] = n2;
                Timber.d("Admin level should be set to: %s", objects);
                final MutableLiveData eventAdmins = fragment.getSharedEventViewModel().eventAdmins;
                final LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                LifecycleUtils.observeOnce(eventAdmins, viewLifecycleOwner, new AdminsObserver(fragment, adminLevel));
            }
        }
    }
}
