package app.attendance.ui;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.l4digital.fastscroll.R$dimen;
import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.features.instances.RegisterAttendanceFragment;
import com.dorvarex.common.exceptions.CannotHappenException;

/**
 * Handles the attendance toolbar menu; every handled item consumes the click by returning true.
 */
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
                controller.h();
                break;
            }
            case R.id.add_participants: {
                Context context = fragment.requireContext();
                // Opens a name prompt for a new participant; AddParticipantCallback receives the
                // entry and DismissCallback handles cancel.
                R$dimen.E(context, R.string.title_name, fragment.getString(R.string.title_new_participant),
                        new AddParticipantCallback(fragment), DismissCallback.INSTANCE);
                break;
            }
            // Status 1 marks everyone as in, status 2 as out
            case R.id.all_to_in:
                fragment.getViewModel().setAllStatuses(1, fragment.getArgs().instanceKey);
                break;
            case R.id.all_to_out:
                fragment.getViewModel().setAllStatuses(2, fragment.getArgs().instanceKey);
                break;
            case R.id.change_instance_period: {
                // Changing the period first needs the loaded instance, which MenuPeriodObserver
                // receives under the view lifecycle owner.
                LiveData data = fragment.getViewModel().getInstance(fragment.getArgs().instanceKey);
                l.t.w viewLifecycleOwner = fragment.getViewLifecycleOwner();
                R$dimen.x(data, viewLifecycleOwner, new MenuPeriodObserver(fragment));
                break;
            }
            default:
                // Every menu item needs a case here; a menu entry added without one throws.
                throw new CannotHappenException();
        }
        return true;
    }
}
