/*
 * Handles clicks on the attendance screen's toolbar menu, where every action works on the instance
 * named by the fragment's navigation arguments. Each menu id runs one action: navigating up,
 * adding a participant, setting everyone's status, or changing the instance period. Search is left
 * to other handlers, and any id without a case throws.
 */
package app.attendance.ui;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.core.common.utils.Dialogs;
import app.core.common.utils.LifecycleUtils;
import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.features.instances.RegisterAttendanceFragment;
import com.dorvarex.common.exceptions.CannotHappenException;

public final class AttendanceMenuListener implements Toolbar.OnMenuItemClickListener {
    public final RegisterAttendanceFragment fragment;
    public AttendanceMenuListener(RegisterAttendanceFragment registerAttendanceFragment) {
        this.fragment = registerAttendanceFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        RegisterAttendanceFragment fragment = this.fragment;
        switch (menuItem.getItemId()) {
            case android.R.id.home: {
                NavController controller = NavHostFragment.findNavController(fragment);
                // The home item does the same as the back arrow: it goes up one level in the
                // fragment's navigation graph.
                controller.navigateUp();
                break;
            }
            case R.id.add_participants: {
                Context context = fragment.requireContext();
                // ParticipantNameLambda receives the name typed into the dialog, and NoOpAction
                // fills the second action, so that action does nothing.
                Dialogs.editNoteDialog(context, R.string.title_name, fragment.getString(R.string.title_new_participant),
                        new ParticipantNameLambda(fragment), NoOpAction.INSTANCE);
                break;
            }
            // Status 1 marks everyone as in, status 2 as out
            case R.id.all_to_in:
                fragment.getSharedEventViewModel().updateAttendanceStatus(1, fragment.getNavArgs().getInstanceKey());
                break;
            case R.id.all_to_out:
                fragment.getSharedEventViewModel().updateAttendanceStatus(2, fragment.getNavArgs().getInstanceKey());
                break;
            case R.id.change_instance_period: {
                // The event and instance are read once through observeOnce, and
                // DateRangePickerObserver gets that value to open the period picker.
                LiveData data = fragment.getSharedEventViewModel().getEventAndInstance(fragment.getNavArgs().getInstanceKey());
                LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                LifecycleUtils.observeOnce(data, viewLifecycleOwner, new DateRangePickerObserver(fragment));
                break;
            }
            case R.id.action_search:
                // Returning false reports the search item as unhandled, unlike every other handled
                // item, which falls through to return true.
                return false;
            default:
                // Any other item id throws, so a menu item added to this toolbar needs its own
                // case here.
                throw new CannotHappenException();
        }
        return true;
    }
}
