package app.export

import app.event.attendance.AttendanceTable
import t.a.b.o.d.y1

/**
 * Each handler has a title and binds attendance data into an export row.
 */
interface ExportHandler {
    val title: String
    fun bind(attendanceTable: AttendanceTable, exportRow: y1): y1
}
