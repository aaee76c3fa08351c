/*
 * Pairs an attendance with its document id, exposing both as Java fields.
 */
package app.attendance.query

import com.dorvarex.atcloud.database.model.Attendance

class AttendanceQueryItem(@JvmField val attendanceItem: Attendance, @JvmField val attendanceId: String) :
    QueryItem<Attendance>(attendanceItem, attendanceId)
