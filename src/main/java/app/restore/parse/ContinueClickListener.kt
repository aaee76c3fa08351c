/*
 * Collects the ids and thumbnail names of the selected events from the fragment's adapter. It then
 * navigates to the restore screen, passing them in a Bundle under the keys that
 * RestoreFragmentArgs.fromBundle reads.
 */
package app.restore.parse

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.features.restorebackup.ParseAndSelectEventsFragment

class ContinueClickListener (val fragment:ParseAndSelectEventsFragment) : View.OnClickListener
{
    override fun onClick(v: View)
    {
        val nc = NavHostFragment.findNavController(fragment)
        val selectedEventIdList = ArrayList<Long>(0)
        // Throws NullPointerException if the adapter's event list is null.
        for (event in fragment.mAdapter.events!!)
            if (event.selected) selectedEventIdList += event.eventId
        val thumbnails = ArrayList<String>(0)
        for (event in fragment.mAdapter.events!!)
            // Thumbnails of all selected events are flattened into one list, so which thumbnail
            // belongs to which event is not kept.
            if (event.selected) thumbnails += event.thumbnails
        val b = Bundle()
        b.putLongArray("selectedEventIdList", selectedEventIdList.toLongArray())
        b.putStringArray("selectedEventThumbnails", thumbnails.toTypedArray())
        nc.navigate(R.id.action_parseAndSelectEvents_to_restoreFragment, b)
    }

}
