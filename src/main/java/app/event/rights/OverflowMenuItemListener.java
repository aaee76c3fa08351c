/*
 * Acts on the chosen overflow item for one manager row. Edit goes through the fragment's
 * observeAttendanceManager, the same path as tapping the row. remove_admin calls the shared event
 * view model's repository with the event key and the encoded mail.
 */
package app.event.rights;

import android.view.MenuItem;

import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel;
import com.dorvarex.common.exceptions.CannotHappenException;

import androidx.appcompat.widget.PopupMenu;

public final class OverflowMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final DefaultOverviewFragment fragment;

    public final String mngrEncodedMail;

    public OverflowMenuItemListener(final DefaultOverviewFragment fragment, final String mngrEncodedMail) {
        this.fragment = fragment;
        this.mngrEncodedMail = mngrEncodedMail;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        final DefaultOverviewFragment fragment = this.fragment;
        final String mngrEncodedMail = this.mngrEncodedMail;
        switch (menuItem.getItemId()) {
            // Any other item id throws CannotHappenException, so the inflated menu must contain
            // only edit and remove_admin.
            default: {
                throw new CannotHappenException();
            }
            case R.id.edit: {
                fragment.observeAttendanceManager(mngrEncodedMail);
                break;
            }
            case R.id.remove_admin: {
                final SharedEventViewModel sharedEventViewModel = fragment.getSharedEventViewModel();
                // Removes the admin using getKey() and the encoded mail as given.
                sharedEventViewModel.modifyEventsRepository.renameEvent(sharedEventViewModel.getKey(), mngrEncodedMail);
                break;
            }
        }
        // Returning true reports each handled item as consumed.
        return true;
    }
}
