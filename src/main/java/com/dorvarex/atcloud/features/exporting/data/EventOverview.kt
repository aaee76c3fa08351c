/*
 * Lays out an attendance table as a single spreadsheet sheet. The sheet has a header row of
 * instance start dates and one row per participant with a status label and style for each
 * instance. When any attendance has a note, a second table of notes is added below. Both tables
 * take participants and instances in the order the table returns them, so column j+1 always refers
 * to the same instance. bind fills the workbook it is given and returns that same workbook for the
 * caller to write.
 */
package com.dorvarex.atcloud.features.exporting.data

import app.export.ExcelStyles
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.application.ATCApplication
import com.dorvarex.atcloud.database.model.Attendance
import app.event.attendance.AttendanceTable
import app.export.ExportHandler
import com.dorvarex.common.exceptions.CannotHappenException
import app.intent.parseDateTime
import org.apache.poi.ss.util.WorkbookUtil
import org.apache.poi.ss.usermodel.Row
import org.apache.poi.ss.usermodel.Workbook

class EventOverview : ExportHandler {

    /**
     * The title is read from resources on each access, so it follows the current locale.
     * ExportFileService puts it into the export's file name.
     */
    override val title: String get() = ATCApplication.applicationContext().getString(R.string.title_event_overview)

    override fun bind(emo: AttendanceTable, wb: Workbook): Workbook {
        val exportParticipantColumnTitle = arrayOf(ATCApplication.applicationContext().getString(R.string.title_participant))
        val exportNotesSheetTitle = arrayOf(ATCApplication.applicationContext().getString(R.string.title_note))

        // create excel styles
        val styles = ExcelStyles.createStyles(wb)

        // generate sheetname and create sheet
        val sheetname = WorkbookUtil.createSafeSheetName(
            ATCApplication.applicationContext()
                .getString(R.string.title_event_overview)
        )
        // createSafeSheetName has already replaced characters Excel rejects and cut the name to
        // Excel's 31-character limit.
        val sheet = wb.createSheet(sheetname)
        ExcelStyles.setupPrintLayout(sheet)

        // Row 0 holds the headers: column 0 has the participant title, and columns 1 to n each
        // hold one sorted instance's start date. The dates are stored as date values and formatted
        // by the header_date style.
        var sheetrow: Row = sheet.createRow(0)
        sheetrow.setHeightInPoints(16.75f)
        var cell = sheetrow.createCell(0)
        cell.setCellValue(exportParticipantColumnTitle[0])
        cell.cellStyle = styles["header"]
        // With no instances this range is empty, and the header row keeps only the title cell.
        for (i in 0..emo.getSortedInstances().size - 1) {
            cell = sheetrow.createCell(i + 1)
            cell.setCellValue(
                parseDateTime(emo.getSortedInstances()[i].startDateTime).toDate()
            )
            cell.cellStyle = styles["header_date"]
        }
        // Freezing one column and one row keeps the names and dates visible while scrolling.
        sheet.createFreezePane(1, 1)

        var attendance: Attendance
        var cellStringID: Int
        var hasNote = false
        var cellstyleID = 0
        // Participant i goes in row 1 + i, so three participants fill rows 1 to 3.
        for (i in emo.toParticipantArray().indices) {
            sheetrow = sheet.createRow(1 + i)
            cell = sheetrow.createCell(0)
            cell.setCellValue(emo.toParticipantArray()[i].name)
            cell.cellStyle = styles["cell_b_alignright"]
            for (j in 0..emo.getSortedInstances().size - 1) {
                cell = sheetrow.createCell(j + 1)

                attendance = emo.findAttendance(emo.toParticipantArray()[i], emo.getSortedInstances()[j])
                // A single non-empty note anywhere is enough to add the notes table below.
                if (!attendance.note.isNullOrEmpty()) hasNote = true
                // Statuses 1 to 5 map to short labels. Status 0 means no status and leaves the
                // cell without a value, and any other status throws.
                cellStringID = when (attendance.status) {
                    1 -> R.string.short_in
                    2 -> R.string.short_out
                    3 -> R.string.short_unknown
                    4 -> R.string.short_sick
                    5 -> R.string.short_reported
                    0 -> -1
                    else -> throw CannotHappenException()
                }
                if (cellStringID != -1) {
                    // A late attendance shows its label followed by the late label in parentheses,
                    // as "label (late)".
                    if (attendance.late) {
                        cell.setCellValue(
                            String.format(
                                "%s (%s)",
                                ATCApplication.applicationContext()
                                    .getString(cellStringID),
                                ATCApplication.applicationContext()
                                    .getString(R.string.title_late)
                            )
                        )
                    } else {
                        cell.setCellValue(
                            ATCApplication.applicationContext().getString(cellStringID)
                        )
                    }
                }
                // Statuses 0 and 1 share group 0 and are then told apart: 0 gets cell_unset and 1
                // gets cell_in. Statuses 2 to 5 all get cell_out.
                cellstyleID = when (attendance.status) {
                    0, 1 -> 0
                    2, 3, 4, 5 -> 1
                    else -> throw CannotHappenException()
                }
                when (cellstyleID) {
                    1 -> cell.cellStyle = styles["cell_out"]
                    0 -> when (attendance.status) {
                        0 -> cell.cellStyle = styles["cell_unset"]
                        else -> cell.cellStyle = styles["cell_in"]
                    }
                }
            }
        }
        if (hasNote) {
            // Starting at two past the participant count leaves one blank row. With three
            // participants, data ends at row 3 and row 4 stays empty. The notes header then goes
            // in row 5, and the notes fill rows 6 to 8.
            var rownum = 2 + emo.toParticipantArray().size
            // create header of the notes table
            sheetrow = sheet.createRow(rownum)
            sheetrow.setHeightInPoints(16.75f)
            cell = sheetrow.createCell(0)
            cell.setCellValue(exportNotesSheetTitle[0])
            cell.cellStyle = styles["header"]
            for (i in 0..emo.getSortedInstances().size - 1) {
                cell = sheetrow.createCell(i + 1)
                cell.setCellValue(
                    parseDateTime(emo.getSortedInstances()[i].startDateTime).toDate()
                )
                cell.cellStyle = styles["header_date"]
            }
            rownum++

            for (i in emo.toParticipantArray().indices) {
                sheetrow = sheet.createRow(rownum)
                cell = sheetrow.createCell(0)
                cell.setCellValue(emo.toParticipantArray()[i].name)
                cell.cellStyle = styles["cell_b_alignright"]
                for (j in 0..emo.getSortedInstances().size - 1) {
                    cell = sheetrow.createCell(j + 1)
                    cell.cellStyle = styles["cell_normal_centered"]
                    // Every cell in the notes table gets the attendance's note, including
                    // attendances that have none.
                    cell.setCellValue(emo.findAttendance(emo.toParticipantArray()[i], emo.getSortedInstances()[j]).note)
                }
                rownum++
            }
        }
        // Widths are measured in 1/256 of a character. Column 0 is therefore 30 characters wide,
        // and each date column is 12 characters wide.
        sheet.setColumnWidth(0, 256 * 30)
        for (i in 0..emo.getSortedInstances().size - 1) {
            sheet.setColumnWidth(i + 1, 256 * 12)
        }
        // The sheet opens at 75 percent zoom.
        sheet.setZoom(75)
        return wb
    }
}
