package app.event.ui

import com.dorvarex.atcloud.features.event.EventSettingsFragment
import t.c.a.k_2

class EventEndDatePickedAction(
    private val fragment: EventSettingsFragment
) : (k_2) -> Unit {
    /**
     * Unlike the start date, the picked end date goes to rescheduleNotification.
     */
    override fun invoke(pickedDate: k_2) {
        val model = fragment.sharedViewModel
        model.modifyEventsRepository
            .rescheduleNotification(model._key, pickedDate)
    }
}
