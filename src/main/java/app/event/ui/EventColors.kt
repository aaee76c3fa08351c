/*
 * Maps an attendance number to a color in the eventColors integer array resource, and reads the
 * resources again on every call.
 */
package app.event.ui

import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.application.ATCApplication
import com.dorvarex.common.exceptions.CannotHappenException

fun getEventColor(attendance: Int): Int {
    val numberOfColors =
        ATCApplication.applicationContext().resources
            .getInteger(R.integer.eventColors)

    // A value above the configured count throws CannotHappenException before any array lookup, for
    // example 6 when the count is 5.
    if (attendance > numberOfColors) {
        throw CannotHappenException()
    }
    // Any negative attendance, such as -1, falls back to the color at index 0.
    return if (attendance < 0)
        ATCApplication.applicationContext().resources
            .getIntArray(R.array.eventColors)[0]
    else
        ATCApplication.applicationContext().resources
            .getIntArray(R.array.eventColors)[attendance]
}
