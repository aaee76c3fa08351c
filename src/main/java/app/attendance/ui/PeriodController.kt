/*
 * Holds the state for setting up a repeating period. It keeps the current date, start and end
 * dates, period length, maximum number of periods, day or week mode, and one flag per weekday. The
 * current date and the period duration live in single-slot arrays that init fills before use, and
 * the accessors read them with !!. A formatter prints durations as hours:minutes. The mode setter
 * only accepts the two companion constants and throws CannotHappenException for anything else.
 */
package app.attendance.ui

import com.dorvarex.common.exceptions.CannotHappenException
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.Period
import org.joda.time.format.PeriodFormatter
import org.joda.time.format.PeriodFormatterBuilder
import timber.log.Timber

class PeriodController(val callback: PeriodCallback) {
    val currentDateHolder = arrayOfNulls<LocalDate>(1)
    var periodCalendar: LocalDateTime = LocalDateTime()
    var startDateTime: LocalDate? = null
    var endDateTime: LocalDate? = null
    val periodCalendarHolder = arrayOfNulls<Period>(1)

    // Prints two-digit fields separated by ':', zero values included
    val dateFormatter: PeriodFormatter = PeriodFormatterBuilder().let { builder ->
        builder.printZeroAlways()
        // With zero printing forced and two minimum digits, the two-hour default prints as 02:00.
        builder.minimumPrintedDigits(2)
        builder.appendHours()
        builder.appendSeparator(":")
        builder.appendMinutes()
        builder.toFormatter()
    }
    /**
     * Reading eventKey before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var eventKey: String
    var isLoaded = false
    var periodLength = 1
    var maxPeriods = 10
    var mode = 0
        set(value) {
            // The initializer 0 is stored directly without running this setter; later assignments
            // must be 0 (days) or 1 (weeks).
            field = if (value == MODE_DAYS) {
                MODE_DAYS
            } else if (value == MODE_WEEKS) {
                MODE_WEEKS
            } else {
                throw CannotHappenException()
            }
            Timber.d("Mode set to: %s", if (field == MODE_WEEKS) "WEEK_MODE" else "DAYS_MODE")
        }
    var monday = false; var tuesday = false; var wednesday = false; var thursday = false
    var friday = false; var saturday = false; var sunday = false

    init {
        // 7,200,000 ms = 2 h
        periodCalendarHolder[0] = Period(7200000L)
        // This runs after periodCalendar's initializer, so the current date is the date on which
        // the controller was constructed.
        currentDateHolder[0] = periodCalendar.toLocalDate()
    }

    /**
     * The !! cannot fail unless the slot is set back to null, since init fills it.
     */
    fun getCurrentDate() = currentDateHolder[0]!!

    val periodCalendar2 get() = periodCalendarHolder[0]!!

    companion object {
        private const val MODE_DAYS = 0
        private const val MODE_WEEKS = 1
    }

    interface PeriodCallback {
        fun onEnableUpdated()
        fun onMaxPeriodsUpdated()
        fun onDurationUpdated()
        fun onEndDateUpdated()
        fun onStartDateUpdated()
        fun onPeriodLengthUpdated()
    }
}
