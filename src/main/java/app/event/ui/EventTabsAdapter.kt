/*
 * Supplies the pages of the event screen's ViewPager2. createFragment maps each position to a
 * fixed fragment type, and getItemCount decides from version and mode how many leading positions
 * exist. Pages are always taken from the start, so a count of 3 shows only positions 0 to 2.
 */
package app.event.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.attendance.ui.OverviewFragment
import app.event.rights.DefaultOverviewFragment
import app.export.ExportOverviewFragment
import app.metrics.MetricsFragment2
import com.dorvarex.atcloud.features.participants.ParticipantsOverviewFragment
import com.dorvarex.common.exceptions.CannotHappenException

class EventTabsAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val version: Int
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Must be 0, 1 or 2, because any other value makes getItemCount throw CannotHappenException.
     */
    var mode = 0

    override fun getItemCount(): Int {
        // Below version 20, mode 0 gives 3 pages and modes 1 and 2 give 4. From version 20 on,
        // modes 0 and 1 give 4 and mode 2 gives 5. Mode 2 from version 20 is the only case that
        // reaches position 4, which is DefaultOverviewFragment.
        if (version < 20) {
            return when (mode) {
                0 -> 3
                1 -> 4
                2 -> 4
                else -> {
                    throw CannotHappenException()
                }
            }
        } else {
            return when (mode) {
                0 -> 4
                1 -> 4
                2 -> 5
                else -> {
                    throw CannotHappenException()
                }
            }
        }
    }

    /**
     * The pages in tab order: participants, instances, metrics, export, managers; getItemCount
     * decides how many of them show.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> ParticipantsOverviewFragment()
        1 -> OverviewFragment()
        2 -> MetricsFragment2()
        3 -> ExportOverviewFragment()
        else -> DefaultOverviewFragment()
    }
}
