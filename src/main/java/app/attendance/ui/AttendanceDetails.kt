/*
 * Holds one attendance record's status, note and flags, keyed by attendanceKey, compared by value.
 */
package app.attendance.ui

data class AttendanceDetails(
    val status: Int,
    val note: String?,
    val paid: Boolean,
    val pickupMade: Boolean,
    val late: Boolean,
    val madeBreak: Boolean,
    val attendanceKey: String)
