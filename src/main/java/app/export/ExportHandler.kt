/*
 * An exporter has a title and writes an attendance table into a workbook.
 */
package app.export

import app.event.attendance.AttendanceTable
import org.apache.poi.ss.usermodel.Workbook

interface ExportHandler {
    val title: String
    fun bind(attendanceTable: AttendanceTable, exportRow: Workbook): Workbook
}
