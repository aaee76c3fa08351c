/*
 * Opens the contacts picker from the edit/create screen. Like the add-manager tap on the overview,
 * it navigates only when the current destination is eventManagementEditCreateFragment. The
 * picker's whole setup is passed as arguments of the navigation action.
 */
package app.event.rights;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.features.eventmanagement.EventManagementEditCreateFragment;
import com.dorvarex.contactspicker.ChoiceMode;
import com.dorvarex.contactspicker.LimitColumn;
import com.dorvarex.contactspicker.LoadMode;
import timber.log.Timber;
import androidx.navigation.NavDestination;

public final class PickContactsClickListener implements View.OnClickListener {
    public final EventManagementEditCreateFragment fragment;

    public PickContactsClickListener(final EventManagementEditCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        final EventManagementEditCreateFragment fragment = this.fragment;
        Timber.d("Pick from contacts button", new Object[0]);
        final NavController navController = NavHostFragment.findNavController(fragment);
        final NavDestination destination = navController.getCurrentDestination();
        Integer n;
        if (destination == null) {
            n = null;
        }
        else {
            n = destination.getId();
        }
        // A null destination or any other id skips navigation, so only the first debug message is
        // logged.
        if (n != null && n == R.id.eventManagementEditCreateFragment) {
            Timber.d("Start navigation", new Object[0]);
            final NavController pickerController = NavHostFragment.findNavController(fragment);
            // Arguments in order: no column limit, a false flag and a true flag, single choice, an
            // empty preselection array, synchronous loading, the title, 0, the permission
            // explanation, the no-contacts text and four button labels.
            pickerController.navigate(new ActionEventManagementEditCreateFragmentToContactsPickerFragment(LimitColumn.NONE, false, true, ChoiceMode.CHOICE_MODE_SINGLE, new long[0], LoadMode.LOAD_SYNC, R.string.title_import_from_contacts, 0, R.string.msg_explain_contacts_permission, R.string.tv_no_contacts, R.string.tv_unselect_all_btn_text, R.string.tv_select_all_btn_text, R.string.tv_select_btn_text_enabled, R.string.tv_select_btn_text_disabled));
        }
    }
}
