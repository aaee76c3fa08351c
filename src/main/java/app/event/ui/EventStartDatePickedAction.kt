/*
 * Passes the start date picked on the settings screen, with the current event key, to the
 * repository's scheduleNotification.
 */
package app.event.ui

import com.dorvarex.atcloud.features.event.EventSettingsFragment
import org.joda.time.LocalDate

class EventStartDatePickedAction(
    private val fragment: EventSettingsFragment
) : (LocalDate) -> Unit {
    override fun invoke(pickedDate: LocalDate) {
        val model = fragment.vm
        model.modifyEventsRepository
            .scheduleNotification(model.getKey(), pickedDate)
    }
}
