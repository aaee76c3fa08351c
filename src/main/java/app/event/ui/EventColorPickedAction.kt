/*
 * Passes the picked integer unchanged to setAttendanceCount, together with the key from the
 * settings fragment's view model.
 */
package app.event.ui

import com.dorvarex.atcloud.features.event.EventSettingsFragment

class EventColorPickedAction(
    private val fragment: EventSettingsFragment
) : (Int) -> Unit {
    override fun invoke(intValue: Int) {
        val model = fragment.vm
        model
            .modifyEventsRepository
            .setAttendanceCount(model.getKey(), intValue)
    }
}
