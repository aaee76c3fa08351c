/*
 * When the admin mails arrive, adds the edited email at the chosen level to that map, saves the
 * map as participant tags for the current event and leaves the screen.
 */
package app.event.rights

import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.dorvarex.atcloud.features.eventmanagement.EventManagementEditCreateFragment

class AdminsObserver(val fragment: EventManagementEditCreateFragment, val adminLevel: IntArray): Observer<Map<String, Int>> {
    override fun onChanged(mails: Map<String, Int>?)
    {
        // Without an email, nothing is saved and the screen stays open.
        fragment.editViewModel.email?.let {
            (mails as MutableMap<String, Int>)[it] = adminLevel[0]
            fragment.sharedEventViewModel.apply { modifyEventsRepository.updateParticipantTags(getKey(), mails)}
            NavHostFragment.findNavController(fragment).navigateUp()
        }
    }
}
