/*
 * Passes the end date picked on the settings screen, with the current event key, to the
 * repository's rescheduleNotification.
 */
package app.event.ui

import com.dorvarex.atcloud.features.event.EventSettingsFragment
import org.joda.time.LocalDate

class EventEndDatePickedAction(
    private val fragment: EventSettingsFragment
) : (LocalDate) -> Unit {
    override fun invoke(pickedDate: LocalDate) {
        val model = fragment.vm
        model.modifyEventsRepository
            .rescheduleNotification(model.getKey(), pickedDate)
    }
}
