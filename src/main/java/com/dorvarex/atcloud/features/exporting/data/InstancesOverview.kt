/*
 * Builds an attendance report into a POI workbook: one summary sheet with a row per participant,
 * then one sheet per instance in sorted order. bind receives an AttendanceTable and a workbook. It
 * creates the cell styles once with ExcelStyles.createStyles and reuses that map for every sheet,
 * then returns the same workbook. The summary sheet counts each participant's statuses and late
 * marks across all instances and divides each count by the instance count. Each instance sheet
 * lists per-participant marks plus totals for that instance divided by the participant count.
 * Labels come from app string resources, and the store link comes from Remote Config.
 */
package com.dorvarex.atcloud.features.exporting.data

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.application.ATCApplication

import app.event.attendance.AttendanceTable
import app.export.ExcelStyles
import app.export.ExportHandler
import app.intent.formatMediumDateTime

import org.apache.poi.ss.util.WorkbookUtil.createSafeSheetName

import org.apache.poi.common.usermodel.HyperlinkType
import org.apache.poi.ss.usermodel.Workbook
import org.apache.poi.ss.util.CellRangeAddress

/**
 * Exposes a localized title and, through bind, appends its sheets to a workbook supplied by the
 * caller.
 */
class InstancesOverview : ExportHandler {

    /**
     * Resolved from resources on every read rather than stored in a field.
     */
    override val title: String
        get() = ATCApplication.applicationContext().getString(R.string.title_instance_overview)

    /**
     * Expects at least one instance, because the period text reads index 0 of the sorted
     * instances. Each sheet is added to wb, and wb is returned.
     */
    override fun bind(emo: AttendanceTable, wb: Workbook): Workbook {
        // One style map per call, shared by the summary sheet and every instance sheet, so styles
        // are not created again for each sheet.
        val styles = ExcelStyles.createStyles(wb)

        // The summary sheet is created before the loop below, so it comes ahead of all instance
        // sheets. createSafeSheetName turns the localized title into a name the workbook accepts.
        val sheet = wb.createSheet(createSafeSheetName(ATCApplication.applicationContext().getString(R.string.title_summary)))
        ExcelStyles.setupPrintLayout(sheet)

        // Row index into the summary sheet. Row 0 is the title row, row 1 the column captions, and
        // each participant then takes the next row.
        var cellOn = 0
        val title = sheet.createRow(cellOn)
        val tc = title.createCell(0)
        tc.setCellValue(ATCApplication.applicationContext().getString(R.string.title_instance_overview) + " " + emo.eventName)
        tc.cellStyle = styles["header"]

        // Merges columns 1 to 8 of row 0, so the period text written into cell 1 spans the in,
        // out, sick and reported columns. Cell 0 stays separate and holds the title.
        sheet.addMergedRegion(CellRangeAddress(cellOn, 0, 1, 8))

        val dt = title.createCell(1)
        // Shows the start of the earliest and of the latest sorted instance, followed by the
        // instance and participant counts. The resource plurals pick the word form from those
        // counts.
        dt.setCellValue(
            (ATCApplication.applicationContext().getString(R.string.title_period) + ": "
                    + formatMediumDateTime(emo.getSortedInstances()[0].startDateTime)
                    + " - " + formatMediumDateTime(emo.getSortedInstances()[emo.toInstanceArray().size - 1].startDateTime)
                    + ": " + ATCApplication.applicationContext().resources.getQuantityString(
                R.plurals.plural_instance,
                emo.instances.size,
                emo.toInstanceArray().size
            )
                    + ", " + ATCApplication.applicationContext().resources.getQuantityString(
                R.plurals.plural_participant,
                emo.toParticipantArray().size,
                emo.toParticipantArray().size
            ))
        )
        dt.cellStyle = styles["header"]
        // Keeps column 0 (names) and rows 0 and 1 (title and captions) visible while scrolling.
        sheet.createFreezePane(1, 2)


        // Columns 9 to 12 of row 0 merge into one cell that holds the app name link.
        sheet.addMergedRegion(CellRangeAddress(cellOn, 0, 9, 12))

        val brand = title.createCell(9)
        val link = wb.getCreationHelper().createHyperlink(HyperlinkType.URL)
        // The link is the Remote Config value for play_link_without_package followed by this app's
        // package name.
        link.setAddress(FirebaseRemoteConfig.getInstance().getString("play_link_without_package") + ATCApplication.applicationContext().getPackageName())
        brand.hyperlink = link
        brand.setCellValue(ATCApplication.applicationContext().getString(R.string.app_name))
        brand.cellStyle = styles["header"]

        // Row 1 holds the column captions. Each status gets a count column followed by its
        // percentage column, then come the note and late columns.
        cellOn++

        val heading = sheet.createRow(cellOn)

        // Left blank but styled as a header, above the participant name column.
        val ip = heading.createCell(0)
        ip.cellStyle = styles["header"]

        val i = heading.createCell(1)
        i.setCellValue(ATCApplication.applicationContext().getString(R.string.short_in))
        i.cellStyle = styles["header"]

        val itc = heading.createCell(2)
        itc.setCellValue(ATCApplication.applicationContext().getString(R.string.short_in) + "(%)")
        itc.cellStyle = styles["header"]

        val o = heading.createCell(3)
        o.setCellValue(ATCApplication.applicationContext().getString(R.string.short_out))
        o.cellStyle = styles["header"]
        val otc = heading.createCell(4)
        otc.setCellValue(ATCApplication.applicationContext().getString(R.string.short_out) + "(%)")
        otc.cellStyle = styles["header"]

        val s = heading.createCell(5)
        s.setCellValue(ATCApplication.applicationContext().getString(R.string.short_sick))
        s.cellStyle = styles["header"]
        val stc = heading.createCell(6)
        stc.setCellValue(ATCApplication.applicationContext().getString(R.string.short_sick) + "(%)")
        stc.cellStyle = styles["header"]

        val r = heading.createCell(7)
        r.setCellValue(ATCApplication.applicationContext().getString(R.string.short_reported))
        r.cellStyle = styles["header"]
        val rtc = heading.createCell(8)
        rtc.setCellValue(ATCApplication.applicationContext().getString(R.string.short_reported) + "(%)")
        rtc.cellStyle = styles["header"]

        val uk = heading.createCell(9)
        uk.setCellValue(ATCApplication.applicationContext().getString(R.string.short_unknown))
        uk.cellStyle = styles["header"]
        val uktc = heading.createCell(10)
        uktc.setCellValue(ATCApplication.applicationContext().getString(R.string.short_unknown) + "(%)")
        uktc.cellStyle = styles["header"]

        val n = heading.createCell(11)
        n.setCellValue(ATCApplication.applicationContext().getString(R.string.title_note))
        n.cellStyle = styles["header"]

        val l = heading.createCell(12)
        l.setCellValue(ATCApplication.applicationContext().getString(R.string.title_late))
        l.cellStyle = styles["header"]

        // Status codes: 1 = in, 2 = out, 3 = unknown, 4 = sick, 5 = reported
        for (p in emo.participants) {
            // Participant rows start at row 2, in the order emo.participants yields them.
            cellOn++
            val row = sheet.createRow(cellOn)
            val pc = row.createCell(0)
            pc.setCellValue(p.name)
            pc.cellStyle = styles["cell_b_alignright"]

            // Columns follow the caption order in, out, sick, reported, unknown, so the codes are
            // read as 1, 2, 4, 5, 3 rather than in numeric order.
            val inCount = emo.countWithStatus(p, 1)

            val iv = row.createCell(1)
            iv.cellStyle = styles["cell_normal_centered_number"]
            iv.setCellValue(inCount.toDouble())

            val it = row.createCell(2)
            // Multiplying by 1.0f forces float division. For example, 3 of 4 instances gives 0.75
            // rather than the integer 0. The percentage style decides how that fraction is
            // displayed.
            it.setCellValue(((inCount * 1.0f) / emo.toInstanceArray().size).toDouble())
            it.cellStyle = styles["cell_normal_centered_percentage"]

            val outCount: Int = emo.countWithStatus(p, 2)
            val ov = row.createCell(3)
            ov.setCellValue(outCount.toDouble())

            ov.cellStyle = styles["cell_normal_centered_number"]
            val ot = row.createCell(4)
            ot.setCellValue(((outCount * 1.0f) / emo.toInstanceArray().size).toDouble())
            ot.cellStyle = styles["cell_normal_centered_percentage"]

            val sickCount: Int = emo.countWithStatus(p, 4)
            val sv = row.createCell(5)
            sv.setCellValue(sickCount.toDouble())
            sv.cellStyle = styles["cell_normal_centered_number"]
            val st = row.createCell(6)
            st.setCellValue(((sickCount * 1.0f) / emo.toInstanceArray().size).toDouble())
            st.cellStyle = styles["cell_normal_centered_percentage"]

            val repCount: Int = emo.countWithStatus(p, 5)
            val rv = row.createCell(7)
            rv.setCellValue(repCount.toDouble())
            rv.cellStyle = styles["cell_normal_centered_number"]
            val rt = row.createCell(8)
            rt.setCellValue(((repCount * 1.0f) / emo.toInstanceArray().size).toDouble())
            rt.cellStyle = styles["cell_normal_centered_percentage"]

            val unknownCount: Int = emo.countWithStatus(p, 3)
            val u = row.createCell(9)
            u.setCellValue(unknownCount.toDouble())
            u.cellStyle = styles["cell_normal_centered_number"]
            val ut = row.createCell(10)
            ut.setCellValue(((unknownCount * 1.0f) / emo.toInstanceArray().size).toDouble())
            ut.cellStyle = styles["cell_normal_centered_percentage"]

            val note = row.createCell(11)
            note.setCellValue(p.note)
            note.cellStyle = styles["cell_normal_centered"]

            // The late count gets its own column with no percentage, unlike the five status
            // columns.
            val late = emo.countLateForParticipant(p)
            val lv = row.createCell(12)
            lv.setCellValue(late.toDouble())
            lv.cellStyle = styles["cell_normal_centered_number"]
        }

        // Names are 40 wide, the note column 11 is 30, and every other data column is 14, in
        // whatever unit ExcelStyles.setColumnWidth takes.
        ExcelStyles.setColumnWidth(sheet, 0, 40)
        for (c in 1..12) {
            if (c == 11)
                ExcelStyles.setColumnWidth(sheet, c, 30)
            else
                ExcelStyles.setColumnWidth(sheet, c, 14)
        }

        sheet.setZoom(75)

        // One sheet per instance, appended in sorted order after the summary sheet.
        for (i in emo.getSortedInstances()) {
            // Sheet names are built from the instance start time, so two instances that format to
            // the same text would collide without the loop below.
            var sheetName: String? = createSafeSheetName(formatMediumDateTime(i.startDateTime))

            val originalSheetName = sheetName
            var number = 0

            // A taken name gets a counter suffix: if X exists, X(1) is tried, then X(2), and so on
            // until getSheet finds no sheet by that name.
            while (wb.getSheet(sheetName) != null) {
                number += 1
                sheetName = "$originalSheetName($number)"

            }

            val eventSheet = wb.createSheet(sheetName)
            // This default height applies to every row not given its own height further down.
            eventSheet.setDefaultRowHeightInPoints(16.75f)
            // Freezes column 0 and rows 0 to 3, which hold the date and note, the totals, the
            // percentages and the captions.
            eventSheet.createFreezePane(1, 4)

            // Merges columns 1 to 7 of row 0, so the instance note can run across the data
            // columns.
            eventSheet.addMergedRegion(CellRangeAddress(0, 0, 1, 7))

            var cell = 0
            var row = eventSheet.createRow(cell)

            ExcelStyles.setupPrintLayout(eventSheet)

            val eventDateCell = row.createCell(0)
            eventDateCell.setCellValue(formatMediumDateTime(i.startDateTime))
            eventDateCell.cellStyle = styles["header"]

            val noteCell = row.createCell(1)
            // The note line is written only when the note is non-null and non-empty. Otherwise the
            // cell gets an empty string but still takes the header style.
            if (i.note != null && i.note!!.length > 0) {
                noteCell.setCellValue(ATCApplication.applicationContext().getString(R.string.title_note) + ": " + i.note)
            } else {
                noteCell.setCellValue("")
            }

            noteCell.cellStyle = styles["header"]

            cell++
            row = eventSheet.createRow(cell)
            // Row 1 holds this instance's absolute totals from buildInstanceSummary, in the same
            // column order as the captions in row 3.
            val totalsLabelCell = ATCApplication.applicationContext().getString(R.string.title_totals)
            ExcelStyles.writeCell(styles, row, 0, totalsLabelCell, "header")
            ExcelStyles.writeHeaderCell(styles, row, 1, emo.buildInstanceSummary(i).inCount)
            ExcelStyles.writeHeaderCell(styles, row, 2, emo.buildInstanceSummary(i).outCount)
            ExcelStyles.writeHeaderCell(styles, row, 3, emo.buildInstanceSummary(i).sickCount)
            ExcelStyles.writeHeaderCell(styles, row, 4, emo.buildInstanceSummary(i).reportedCount)
            ExcelStyles.writeHeaderCell(styles, row, 5, emo.buildInstanceSummary(i).unknownCount)
            // Column 6 is the note column, which has no total.
            ExcelStyles.writeCell(styles, row, 6, "", "header")
            ExcelStyles.writeHeaderCell(styles, row, 7, emo.countLateForInstance(i))

            cell++
            row = eventSheet.createRow(cell)
            // Row 2 divides each total by the participant count. For example, 6 of 8 participants
            // in gives 0.75. The late count uses the same divisor.
            val percentLabelCell = ATCApplication.applicationContext().getString(R.string.title_totals) + "(%)"
            ExcelStyles.writeCell(styles, row, 0, percentLabelCell, "header")
            ExcelStyles.writePercentageCell(
                styles,
                row,
                1,
                (emo.buildInstanceSummary(i).inCount * 1.0f) / emo.participants.size
            )
            ExcelStyles.writePercentageCell(
                styles,
                row,
                2,
                (emo.buildInstanceSummary(i).outCount * 1.0f) / emo.participants.size
            )
            ExcelStyles.writePercentageCell(
                styles,
                row,
                3,
                (emo.buildInstanceSummary(i).sickCount * 1.0f) / emo.participants.size
            )
            ExcelStyles.writePercentageCell(
                styles,
                row,
                4,
                (emo.buildInstanceSummary(i).reportedCount * 1.0f) / emo.participants.size
            )
            ExcelStyles.writePercentageCell(
                styles,
                row,
                5,
                (emo.buildInstanceSummary(i).unknownCount * 1.0f) / emo.participants.size
            )
            ExcelStyles.writeCell(styles, row, 6, "", "header")
            ExcelStyles.writePercentageCell(
                styles,
                row,
                7,
                (emo.countLateForInstance(i) * 1.0f) / emo.participants.size
            )

            cell++
            row = eventSheet.createRow(cell)
            // Row 3 holds the captions. Unlike on the summary sheet, each status here has a single
            // column and no percentage column.
            ExcelStyles.writeCell(styles, row, 0, "", "header")
            val captionIn = ATCApplication.applicationContext().getString(R.string.short_in)
            ExcelStyles.writeCell(styles, row, 1, captionIn, "header")
            val captionOut = ATCApplication.applicationContext().getString(R.string.short_out)
            ExcelStyles.writeCell(styles, row, 2, captionOut, "header")
            val captionSick = ATCApplication.applicationContext().getString(R.string.short_sick)
            ExcelStyles.writeCell(styles, row, 3, captionSick, "header")
            val captionReported = ATCApplication.applicationContext().getString(R.string.short_reported)
            ExcelStyles.writeCell(styles, row, 4, captionReported, "header")
            val captionUnknown = ATCApplication.applicationContext().getString(R.string.short_unknown)
            ExcelStyles.writeCell(styles, row, 5, captionUnknown, "header")
            val captionNote = ATCApplication.applicationContext().getString(R.string.title_note)
            ExcelStyles.writeCell(styles, row, 6, captionNote, "header")
            val captionLate = ATCApplication.applicationContext().getString(R.string.title_late)
            ExcelStyles.writeCell(styles, row, 7, captionLate, "header")

            // Participant rows start at row 4, one per participant, in the same order as on the
            // summary sheet.
            cell++
            for (p in emo.participants) {
                row = eventSheet.createRow(cell)

                val attendanceNote = emo.findAttendance(p, i).note

                // Rows grow for long notes. Over 60 characters gives 50.25 points and 31 to 60
                // gives 33.5. Shorter or null notes keep the default of 16.75.
                if (attendanceNote != null && attendanceNote.length > 60) {
                    row.setHeightInPoints(50.25f)
                } else if (attendanceNote != null && attendanceNote.length > 30) {
                    row.setHeightInPoints(33.50f)
                }

                ExcelStyles.writeCell(styles, row, 0, p.name, "cell_b_alignright")
                // Each status column holds whatever statusMarkFor returns for this participant,
                // instance and code. In and out have their own styles, while sick, reported and
                // unknown share cell_unset.
                ExcelStyles.writeCell(
                    styles,
                    row,
                    1,
                    emo.statusMarkFor(p, i, 1),
                    "cell_in"
                )
                ExcelStyles.writeCell(
                    styles,
                    row,
                    2,
                    emo.statusMarkFor(p, i, 2),
                    "cell_out"
                )
                ExcelStyles.writeCell(
                    styles,
                    row,
                    3,
                    emo.statusMarkFor(p, i, 4),
                    "cell_unset"
                )
                ExcelStyles.writeCell(
                    styles,
                    row,
                    4,
                    emo.statusMarkFor(p, i, 5),
                    "cell_unset"
                )
                ExcelStyles.writeCell(
                    styles,
                    row,
                    5,
                    emo.statusMarkFor(p, i, 3),
                    "cell_unset"
                )

                // A missing attendance note is written as an empty cell.
                val cellNote: String = emo.findAttendance(p, i).note ?: ""
                ExcelStyles.writeCell(styles, row, 6, cellNote, "cell_unset")

                // The late mark reuses the cell_out style rather than a style of its own.
                ExcelStyles.writeCell(
                    styles,
                    row,
                    7,
                    emo.lateMarkFor(p, i),
                    "cell_out"
                )

                cell++
            }


            // Names are 20 wide, the note column 6 is 25, and the other columns are 14.
            ExcelStyles.setColumnWidth(eventSheet, 0, 20)
            for (c in 1..7) {
                if (c == 6)
                    ExcelStyles.setColumnWidth(eventSheet, c, 25)
                else
                    ExcelStyles.setColumnWidth(eventSheet, c, 14)
            }

            eventSheet.setZoom(75)
        }

        // The workbook that was passed in, now holding the summary sheet and one sheet per
        // instance.
        return wb
    }
}
