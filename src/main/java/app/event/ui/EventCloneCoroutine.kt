/*
 * Clones the event whose key the shared event view model holds. It fetches that event's clone data
 * and collects the participant items into a set. It then asks the repository to create an event
 * from them with the clone postfix string, and navigates up once that call has returned.
 */
package app.event.ui

import androidx.navigation.fragment.findNavController
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.database.model.Participant
import com.dorvarex.atcloud.features.event.EventTabsMainFragment
import timber.log.Timber

class EventCloneCoroutine(
    private val fragment: EventTabsMainFragment
)  {
    suspend operator fun invoke() {
        val model = fragment.sharedEventViewModel
        val key: String = fragment.sharedEventViewModel.getKey()
        val result = model.getEventCloneData(key)
        Timber.d("Received the clone data")
        // Because this is a set, participant items that compare equal end up as one entry.
        val participants = mutableSetOf<Participant>()
        for (r in result.participants) {
            participants.add(r.item)
        }
        // Creates the copy with the source event, its participants and the clone postfix
        // string.
        model.modifyEventsRepository.createEvent(
            result.targetEvent,
            participants,
            fragment.getString(
                R.string.title_clone_postfix
            )
        )
        fragment.findNavController().navigateUp()
    }
}
