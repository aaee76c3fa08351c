@file:JvmName("Pickers")

package app.core.common.utils

import androidx.core.util.Pair
import androidx.fragment.app.FragmentManager
import app.intent.DatePickerListener
import app.intent.DateRangePickedListener
import app.intent.TimeOfDay
import app.intent.TimePickedClampListener
import app.intent.isTwelveHourLocale
import app.intent.parseDate
import com.dorvarex.atcloud.database.model.Event
import com.dorvarex.atcloud.database.model.Instance
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import java.util.Locale
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

/**
 * The date pickers count in UTC midnights.
 */
private fun pickerMillis(date: LocalDate): Long = date.toDateTimeAtStartOfDay(DateTimeZone.UTC).millis

/**
 * Only the days from minDate to maxDate (both included) can be picked; null leaves that side open.
 */
private fun dateBounds(minDate: LocalDate?, maxDate: LocalDate?): CalendarConstraints =
    CalendarConstraints.Builder().setValidator(CompositeDateValidator.allOf(listOfNotNull(
        minDate?.let { DateValidatorPointForward.from(pickerMillis(it)) },
        maxDate?.let { DateValidatorPointBackward.before(pickerMillis(it)) }))).build()

/**
 * The days of the event.
 */
fun eventDateBounds(event: Event): CalendarConstraints = dateBounds(parseDate(event.startDate), parseDate(event.endDate))

/**
 * The first and the last day of the instance, as a date range picker's selection.
 */
fun instanceDateRange(instance: Instance): Pair<Long, Long> =
    Pair(pickerMillis(parseDate(instance.startDateTime)), pickerMillis(parseDate(instance.endDateTime)))

/**
 * Whether the instance starts and ends on the same day, so its times bound each other.
 */
fun isSingleDay(instance: Instance): Boolean = parseDate(instance.startDateTime) == parseDate(instance.endDateTime)

/**
 * Picks a day between minDate and maxDate, starting at selected, for onDatePicked.
 */
fun showDatePicker(fm: FragmentManager, minDate: LocalDate?, maxDate: LocalDate?, selected: LocalDate?, onDatePicked: (LocalDate) -> Unit) {
    val builder = MaterialDatePicker.Builder.datePicker().setCalendarConstraints(dateBounds(minDate, maxDate))
    if (selected != null) builder.setSelection(pickerMillis(selected))
    val picker = builder.build()
    picker.addOnPositiveButtonClickListener(DatePickerListener(onDatePicked))
    picker.show(fm, "DatePicker")
}

/**
 * Picks a first and a last day within bounds, starting at selection, for onRangePicked.
 */
fun showDateRangePicker(fm: FragmentManager, bounds: CalendarConstraints, selection: Pair<Long, Long>, onRangePicked: (LocalDate, LocalDate) -> Unit) {
    val picker = MaterialDatePicker.Builder.dateRangePicker().setCalendarConstraints(bounds).setSelection(selection).build()
    picker.addOnPositiveButtonClickListener(DateRangePickedListener(onRangePicked))
    picker.show(fm, "DateRangePicker")
}

/**
 * Picks a time of day starting at initial; the picked time is kept within minTime and maxTime
 * (null: the start or the end of the day) before it goes to onTimePicked.
 */
fun showTimePicker(fm: FragmentManager, initial: TimeOfDay, minTime: TimeOfDay?, maxTime: TimeOfDay?, onTimePicked: (TimeOfDay) -> Unit) {
    val picker = MaterialTimePicker.Builder()
        .setTimeFormat(if (isTwelveHourLocale(Locale.getDefault())) TimeFormat.CLOCK_12H else TimeFormat.CLOCK_24H)
        .setHour(initial.hour).setMinute(initial.minute).build()
    picker.addOnPositiveButtonClickListener(TimePickedClampListener(picker, maxTime ?: TimeOfDay(23, 59), onTimePicked, minTime ?: TimeOfDay(0, 0)))
    picker.show(fm, "TimePicker")
}
