package app.event.ui

import androidx.navigation.fragment.findNavController
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.features.event.EventTabsMainFragment
import u.a.a.d

class EventCloneCoroutine(
    private val fragment: EventTabsMainFragment
)  {
    suspend operator fun invoke() {
        val model = fragment.sharedEventViewModel
        val key: String = fragment.sharedEventViewModel._key
        val result = model.getEventCloneData(key)
        d.a("Received the clone data")
        // A set, so a participant listed twice is copied once.
        val ids = mutableSetOf<String>()
        for (r in result.participants) {
            ids.add(r.getItem())
        }
        // Creates the copy with the source event, its participant ids and the clone postfix
        // string.
        model.modifyEventsRepository.createEvent(
            result.event,
            ids,
            fragment.getString(
                R.string.title_clone_postfix
            )
        )
        fragment.findNavController().navigateUp()
    }
}
