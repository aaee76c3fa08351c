package app.event.ui

import com.dorvarex.atcloud.features.event.EventSettingsFragment
import t.c.a.k_2

class EventStartDatePickedAction(
    private val fragment: EventSettingsFragment
) : (k_2) -> Unit {
    /**
     * Forwards the picked date to scheduleNotification for the current event key.
     */
    override fun invoke(pickedDate: k_2) {
        val model = fragment.sharedViewModel
        model.modifyEventsRepository
            .scheduleNotification(model._key, pickedDate)
    }
}
