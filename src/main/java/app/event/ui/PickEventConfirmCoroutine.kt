/*
 * Copies the participant whose key the state view model holds into the event given by eventKey. It
 * loads the copy data, then passes the source participant, the target event's start and end dates
 * and the ids of the returned instances to copyParticipants. Afterwards it shows both a toast and
 * a snackbar with the same string and navigates up.
 */
package app.event.ui

import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.features.event.PickEventFragment

class PickEventConfirmCoroutine(
    private val fragment: PickEventFragment,
    private val eventKey: String
) {
    suspend operator fun invoke() {
        val src = fragment.sharedEventViewModel.getParticipantCopyData(
            fragment.stateViewModel.keyOfParticipantToCopy,
            eventKey)
        val dst = setOf(src.sourceParticipant)
        val start_date = src.targetEvent.startDate
        val end_date = src.targetEvent.endDate
        val instances = mutableSetOf<String>()
        // Only the id of each instance is passed on, and the set removes duplicate ids.
        for(i in src.instances) {
            instances.add(i.id)
        }
        fragment.sharedEventViewModel.participantsRepository.copyParticipants(dst, eventKey, start_date, end_date, instances)
        Toast.makeText(fragment.requireContext(), R.string.app_intro_done_button, Toast.LENGTH_SHORT).show()
        Snackbar.make(fragment.requireView(), R.string.app_intro_done_button, Snackbar.LENGTH_SHORT).show()
        fragment.findNavController().navigateUp()
    }
}
