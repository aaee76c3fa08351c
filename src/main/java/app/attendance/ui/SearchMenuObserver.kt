/*
 * Observes the user's admin level and sets up the fragment's toolbar menu. It removes the
 * period-change item below level 5 and the add-participants item below level 10. It then makes the
 * fragment the search view's query listener, restores the view model's last non-empty query, and
 * installs the close listener. Removed items are not added back if a higher level arrives later.
 */
package app.attendance.ui

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.features.instances.RegisterAttendanceFragment

class SearchMenuObserver(private val fragment: RegisterAttendanceFragment) : Observer<Int> {
    override fun onChanged(adminLevel: Int) {
        // Menu entries are only kept for sufficient admin levels
        if (adminLevel < 5) {
            fragment.binding.toolbar.menu.removeItem(R.id.change_instance_period)
        }
        if (adminLevel < 10) {
            fragment.binding.toolbar.menu.removeItem(R.id.add_participants)
        }
        val item2 = fragment.binding.toolbar.menu
            .findItem(R.id.action_search)
        val searchView = item2.actionView as SearchView
        searchView.setOnQueryTextListener(fragment)
        val str = fragment.sharedEventViewModel.lastKey
        // The query listener is attached before setQuery, so submitting the restored query (the
        // true argument) reaches the fragment.
        if (str != null && str.isNotEmpty()) {
            item2.expandActionView()
            searchView.setQuery(str, true)
            searchView.setIconified(false)
            searchView.clearFocus()
        }
        searchView.setOnCloseListener(SearchQueryListener(fragment))
    }
}
