/*
 * Converts between Joda local dates and the compact stored form: a four-digit year, then two
 * digits each for month, day, hour and minute, twelve characters in all. It also renders those
 * values in the default locale's medium, short and time-of-day styles. Plain dates are stored as
 * the same twelve characters with the time at midnight, which mergeDateWithTime relies on when it
 * joins a new day to an existing time. The epoch-millis helpers convert to and from pickers that
 * work in UTC day millis.
 */
@file:JvmName("DateUtilsKt")

package app.intent

import com.dorvarex.atcloud.database.model.Instance
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

val DATE_TIME_FORMAT: DateTimeFormatter = DateTimeFormat.forPattern("YYYYMMddHHmm")

fun formatDate(date: LocalDate): String {
    // The time is fixed at 00:00, so the string still has twelve characters and ends in 0000.
    return formatDateTime(LocalDateTime(date.year, date.monthOfYear, date.dayOfMonth, 0, 0))
}

fun formatDateTime(dateTime: LocalDateTime): String {
    return DATE_TIME_FORMAT.print(dateTime)
}

fun currentDateTime(): String = formatDateTime(LocalDateTime())

fun parseDateTime(str: String): LocalDateTime {
    return DATE_TIME_FORMAT.parseLocalDateTime(str)
}

fun formatMediumDateTime(str: String): String {
    val dateTime = parseDateTime(str)
    // Parses the full stored value but prints only its date part, dropping the hour and minute.
    return DateTimeFormat.mediumDate().withLocale(Locale.getDefault()).print(dateTime)
}
fun parseDate(str: String): LocalDate {
    return DATE_TIME_FORMAT.parseLocalDate(str)
}

fun formatMediumDate(str: String): String {
    return DateTimeFormat.mediumDate().withLocale(Locale.getDefault()).print(parseDate(str))
}

fun formatShortDateTime(dateTime: LocalDateTime): String {
    return DateTimeFormat.shortDate().withLocale(Locale.getDefault()).print(dateTime)
}

fun formatShortDate(date: LocalDate): String {
    return DateTimeFormat.shortDate().withLocale(Locale.getDefault()).print(date)
}

fun formatTimeOfDay(dateTime: LocalDateTime): String {
    // Twelve-hour locales get their own short time style with AM/PM; all others are forced to a
    // 24-hour HH:mm such as 14:05.
    return if (isTwelveHourLocale(Locale.getDefault()))
        DateTimeFormat.shortTime().withLocale(Locale.getDefault()).print(dateTime)
    else
        DateTimeFormat.forPattern("HH:mm").withLocale(Locale.getDefault()).print(dateTime)
}

fun isTwelveHourLocale(locale: Locale): Boolean {
    val format = DateFormat.getTimeInstance(DateFormat.FULL, locale)
    // Only a SimpleDateFormat exposes a pattern; any other format is treated as 24-hour.
    return if (format is SimpleDateFormat) {
        val pattern = format.toPattern()
        //Simple check for 12 hour locale.
        pattern.contains("a")
    } else false
}

fun mergeDateWithTime(dateTime: String, date: LocalDate): String {
    val newDate = formatDate(date)
    // Takes year, month and day (the first 8 characters) from the new date and hour and minute
    // (characters 8 to 11) from dateTime. A dateTime shorter than 12 characters makes substring
    // throw.
    val result = newDate.substring(0, 8) + dateTime.substring(8, 12)
    return result
}


fun toEpochMillis(date: LocalDate): Long {
    val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    // Calendar months start at zero, hence the minus one. The time-of-day fields stay as
    // getInstance set them, and dateFromMillis still reads back the same UTC day.
    calendar.set(date.year, date.monthOfYear - 1, date.dayOfMonth)
    return calendar.timeInMillis
}

fun dateFromMillis(millis: Long): LocalDate {
    // Date pickers give the picked day as millis at its UTC midnight.
    val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    calendar.timeInMillis = millis
    // The month is shifted back to Joda's 1-based numbering.
    return LocalDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
}

fun formatTimeString(str: String): String {
    return formatTimeOfDay(parseDateTime(str))
}

fun formatWeekdayAndDate(date: LocalDate): String {
    // The short weekday name, a comma, then the locale's medium date.
    return DateTimeFormat.forPattern("EE").print(date) + ", " + DateTimeFormat.mediumDate().withLocale(Locale.getDefault()).print(date)
}

/**
 * The start time of an instance, as formatTimeString shows it.
 */
fun formatStartTime(instance: Instance): String = formatTimeString(instance.startDateTime)
