/*
 * Turns an AttendanceTable into an Excel workbook with two layers: one summary sheet listing every
 * participant, followed by one sheet per participant. The participant sheets list each instance of
 * the event in date order. Every number comes from the table's query methods (countWithStatus,
 * buildParticipantSummary, countLateForParticipant, statusMarkFor, lateMarkFor) and is written
 * into cells. Cell formatting uses a single style map built by ExcelStyles at the start of bind.
 * The summary sheet is created first, so its name is already taken when the per-participant sheets
 * are named and checked for clashes.
 */
package com.dorvarex.atcloud.features.exporting.data

import app.intent.formatMediumDateTime
import app.event.attendance.AttendanceTable
import app.export.ExcelStyles
import app.export.ExportHandler
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.application.ATCApplication
import org.apache.poi.ss.util.WorkbookUtil.createSafeSheetName as safeSheetName
import org.apache.poi.common.usermodel.HyperlinkType
import org.apache.poi.ss.usermodel.Workbook
import org.apache.poi.ss.util.CellRangeAddress

class ParticipantOverview : ExportHandler {
    /**
     * Reads the localized string from the application context on each access, so the value follows
     * the current locale.
     */
    override val title: String
        get() = ATCApplication.applicationContext().getString(R.string.title_participants_overview)

    /**
     * Fills the given workbook in place and returns that same instance rather than a new one.
     */
    override fun bind(table: AttendanceTable, workbook: Workbook): Workbook {
        // Built once per call and shared by every sheet below; the keys used later ("header",
        // "cell_in", "cell_normal_centered_number", …) must exist in this map.
        val styles = ExcelStyles.createStyles(workbook)
        // The title goes through safeSheetName, which replaces characters Excel rejects in sheet
        // names and limits the name to 31 characters.
        val summarySheet = workbook.createSheet(safeSheetName(ATCApplication.applicationContext().getString(R.string.title_summary)))
        ExcelStyles.setupPrintLayout(summarySheet)
        val headerRow = summarySheet.createRow(0)

        // Row 0 carries three header parts: the overview title with the event name in column 0,
        // the period text merged across columns 1–8, and the app link merged across columns 9–12.
        headerRow.createCell(0).apply {
            setCellValue("${ATCApplication.applicationContext().getString(R.string.title_participants_overview)} ${table.eventName}")
            cellStyle = styles["header"]
        }
        summarySheet.addMergedRegion(CellRangeAddress(0, 0, 1, 8))

        headerRow.createCell(1).apply {
            // The period runs from the start of the first sorted instance to the start of the last
            // one, followed by pluralized counts of instances and participants.
            setCellValue(
                    ATCApplication.applicationContext().getString(R.string.title_period) + ": " + formatMediumDateTime(table.getSortedInstances()[0].startDateTime) + " - " + formatMediumDateTime(table.getSortedInstances()[table.toInstanceArray().size - 1].startDateTime) + ": " + ATCApplication.applicationContext().resources.getQuantityString(R.plurals.plural_instance, table.instances.size, table.toInstanceArray().size) + ", " + ATCApplication.applicationContext().resources.getQuantityString(R.plurals.plural_participant, table.toParticipantArray().size, table.toParticipantArray().size)
            )
            cellStyle = styles["header"]
        }
        // Keeps column 0 (names) and rows 0–1 (the two header rows) in view while scrolling.
        summarySheet.createFreezePane(1, 2)

        summarySheet.addMergedRegion(CellRangeAddress(0, 0, 9, 12))
        headerRow.createCell(9).apply {
            setHyperlink(workbook.creationHelper.createHyperlink(HyperlinkType.URL).apply {
                // The link is the remote-config prefix with this app's package name appended.
                address = FirebaseRemoteConfig.getInstance().getString("play_link_without_package") + ATCApplication.applicationContext().packageName
            })
            setCellValue(ATCApplication.applicationContext().getString(R.string.app_name))
            cellStyle = styles["header"]
        }

        val summaryHeader = summarySheet.createRow(1)
        // Column 0 of the column-heading row stays empty but still gets the header style, so the
        // heading band is uniform above the name column.
        summaryHeader.createCell(0).apply {
            cellStyle = styles["header"]
        }
        // Columns 1–10 come in pairs: an absolute count, then the same count as a share of all
        // instances. They follow the order in, out, sick, reported, unknown.
        summaryHeader.createCell(1).apply {
            setCellValue(ATCApplication.applicationContext().getString(R.string.short_in))
            cellStyle = styles["header"]
        }
        summaryHeader.createCell(2).apply {
            setCellValue(ATCApplication.applicationContext().getString(R.string.short_in) + "(%)")
            cellStyle = styles["header"]
        }
        summaryHeader.createCell(3).apply {
            setCellValue(ATCApplication.applicationContext().getString(R.string.short_out))
            cellStyle = styles["header"]
        }
        summaryHeader.createCell(4).apply {
            setCellValue(ATCApplication.applicationContext().getString(R.string.short_out) + "(%)")
            cellStyle = styles["header"]
        }
        summaryHeader.createCell(5).apply {
            setCellValue(ATCApplication.applicationContext().getString(R.string.short_sick))
            cellStyle = styles["header"]
        }
        summaryHeader.createCell(6).apply {
            setCellValue(ATCApplication.applicationContext().getString(R.string.short_sick) + "(%)")
            cellStyle = styles["header"]
        }
        summaryHeader.createCell(7).apply {
            setCellValue(ATCApplication.applicationContext().getString(R.string.short_reported))
            cellStyle = styles["header"]
        }
        summaryHeader.createCell(8).apply {
            setCellValue(ATCApplication.applicationContext().getString(R.string.short_reported) + "(%)")
            cellStyle = styles["header"]
        }
        summaryHeader.createCell(9).apply {
            setCellValue(ATCApplication.applicationContext().getString(R.string.short_unknown))
            cellStyle = styles["header"]
        }
        summaryHeader.createCell(10).apply {
            setCellValue(ATCApplication.applicationContext().getString(R.string.short_unknown) + "(%)")
            cellStyle = styles["header"]
        }
        summaryHeader.createCell(11).apply {
            setCellValue(ATCApplication.applicationContext().getString(R.string.title_note))
            cellStyle = styles["header"]
        }
        summaryHeader.createCell(12).apply {
            setCellValue(ATCApplication.applicationContext().getString(R.string.title_late))
            cellStyle = styles["header"]
        }

        // Next row to write on the summary sheet. Data starts at row 2, under the title row and
        // the column-heading row.
        var r = 2

        // Status codes: 1 = in, 2 = out, 4 = sick, 5 = reported, 3 = unknown
        for (participant in table.participants) {
            val participantRow = summarySheet.createRow(r)
            participantRow.createCell(0).apply {
                setCellValue(participant.name)
                cellStyle = styles["cell_b_alignright"]
            }
            run {
                // Each run block scopes one status count, so it feeds both the count cell and its
                // share cell without a second lookup.
                val inCount = table.countWithStatus(participant, 1)
                participantRow.createCell(1).apply {
                    cellStyle = styles["cell_normal_centered_number"]
                    setCellValue(inCount.toDouble())
                }
                participantRow.createCell(2).apply {
                    // Float division gives a fraction, not a whole percentage. For example, 3 "in"
                    // out of 4 instances is stored as 0.75 for the percentage style to display.
                    setCellValue((inCount * 1.0f / table.toInstanceArray().size).toDouble())
                    cellStyle = styles["cell_normal_centered_percentage"]
                }
            }
            run {
                val outCount = table.countWithStatus(participant, 2)
                participantRow.createCell(3).apply {
                    setCellValue(outCount.toDouble())
                    cellStyle = styles["cell_normal_centered_number"]
                }
                participantRow.createCell(4).apply {
                    setCellValue((outCount * 1.0f / table.toInstanceArray().size).toDouble())
                    cellStyle = styles["cell_normal_centered_percentage"]
                }
            }
            run {
                val sickCount = table.countWithStatus(participant, 4)
                participantRow.createCell(5).apply {
                    setCellValue(sickCount.toDouble())
                    cellStyle = styles["cell_normal_centered_number"]
                }
                participantRow.createCell(6).apply {
                    setCellValue((sickCount * 1.0f / table.toInstanceArray().size).toDouble())
                    cellStyle = styles["cell_normal_centered_percentage"]
                }
            }
            run {
                val reportedCount = table.countWithStatus(participant, 5)
                participantRow.createCell(7).apply {
                    setCellValue(reportedCount.toDouble())
                    cellStyle = styles["cell_normal_centered_number"]
                }
                participantRow.createCell(8).apply {
                    setCellValue((reportedCount * 1.0f / table.toInstanceArray().size).toDouble())
                    cellStyle = styles["cell_normal_centered_percentage"]
                }
            }
            run {
                val unknownCount = table.countWithStatus(participant, 3)
                participantRow.createCell(9).apply {
                    setCellValue(unknownCount.toDouble())
                    cellStyle = styles["cell_normal_centered_number"]
                }
                participantRow.createCell(10).apply {
                    setCellValue((unknownCount * 1.0f / table.toInstanceArray().size).toDouble())
                    cellStyle = styles["cell_normal_centered_percentage"]
                }
            }
            // Column 11 holds the participant's own note. Column 12 holds the late count, which is
            // tracked apart from the five status codes.
            participantRow.createCell(11).apply {
                setCellValue(participant.note)
                cellStyle = styles["cell_normal_centered"]
            }
            participantRow.createCell(12).apply {
                setCellValue(table.countLateForParticipant(participant).toDouble())
                cellStyle = styles["cell_normal_centered_number"]
            }
            r++
        }

        // Name column 40 wide, note column (11) 30 wide, and every count or share column 14 wide.
        ExcelStyles.setColumnWidth(summarySheet, 0, 40)
        for (c in 1..12) {
            ExcelStyles.setColumnWidth(summarySheet, c, if (c == 11) 30 else 14)
        }
        summarySheet.setZoom(75)

        // Each participant gets a sheet. The name check below runs against all sheets created so
        // far, including the summary sheet.
        for (participant in table.toParticipantArray()) {
            // Sheet names must be unique, so append a counter while the name is taken
            val participantName = participant.name
            var sheetNumber = 0
            val safeName = safeSheetName(participantName)
            var sheetName = safeName
            while (workbook.getSheet(sheetName) != null) {
                sheetNumber += 1
                // Worked example: if "Anna" is taken, sheetNumber 1 yields "Anna(1)". If safeName
                // is already 31 characters, take(28) leaves room so the result stays at 31 with
                // "(1)". The loop keeps counting until a free name is found.
                sheetName = safeName.take(31 - "($sheetNumber)".length) + "($sheetNumber)"
            }
            val participantSheet = workbook.createSheet(sheetName)

            // Base row height. The long-note rows below use multiples of it.
            participantSheet.defaultRowHeightInPoints = 16.75f
            // Keeps the date column and the four header rows (0–3) visible while scrolling.
            participantSheet.createFreezePane(1, 4)

            participantSheet.addMergedRegion(CellRangeAddress(0, 0, 1, 7))
            val headerRow2 = participantSheet.createRow(0)
            ExcelStyles.setupPrintLayout(participantSheet)
            headerRow2.createCell(0).apply {
                setCellValue(participant.name)
                cellStyle = styles["header"]
            }
            headerRow2.createCell(1).apply {
                // The note text is prefixed with the "note" title only when it is non-empty.
                // Otherwise the header cell is written with an empty string so the header style
                // still applies.
                if (participant.note != null && participant.note!!.isNotEmpty()) {
                    setCellValue(ATCApplication.applicationContext().getString(R.string.title_note) + ": " + participant.note)
                } else {
                    setCellValue("")
                }
                cellStyle = styles["header"]
            }
            // One variable is reused for each row as the header block is built row by row.
            var row = participantSheet.createRow(1)

            ExcelStyles.writeCell(styles, row, 0, ATCApplication.applicationContext().getString(R.string.title_totals), "header")
            // Row 1 holds absolute totals in the same column order as the headings in row 3.
            // Column 6 (the note column) gets an empty header-styled cell, and column 7 gets the
            // late count.
            ExcelStyles.writeHeaderCell(styles, row, 1, table.buildParticipantSummary(participant).inCount)
            ExcelStyles.writeHeaderCell(styles, row, 2, table.buildParticipantSummary(participant).outCount)
            ExcelStyles.writeHeaderCell(styles, row, 3, table.buildParticipantSummary(participant).sickCount)
            ExcelStyles.writeHeaderCell(styles, row, 4, table.buildParticipantSummary(participant).reportedCount)
            ExcelStyles.writeHeaderCell(styles, row, 5, table.buildParticipantSummary(participant).unknownCount)
            ExcelStyles.writeCell(styles, row, 6, "", "header")
            ExcelStyles.writeHeaderCell(styles, row, 7, table.countLateForParticipant(participant))
            row = participantSheet.createRow(2)
            ExcelStyles.writeCell(styles, row, 0, ATCApplication.applicationContext().getString(R.string.title_totals) + "(%)", "header")
            // Row 2 repeats row 1 as fractions of table.instances.size. For example, 2 sick out of
            // 8 instances gives 0.25.
            ExcelStyles.writePercentageCell(styles, row, 1, table.buildParticipantSummary(participant).inCount * 1.0f / table.instances.size)
            ExcelStyles.writePercentageCell(styles, row, 2, table.buildParticipantSummary(participant).outCount * 1.0f / table.instances.size)
            ExcelStyles.writePercentageCell(styles, row, 3, table.buildParticipantSummary(participant).sickCount * 1.0f / table.instances.size)
            ExcelStyles.writePercentageCell(styles, row, 4, table.buildParticipantSummary(participant).reportedCount * 1.0f / table.instances.size)
            ExcelStyles.writePercentageCell(styles, row, 5, table.buildParticipantSummary(participant).unknownCount * 1.0f / table.instances.size)
            ExcelStyles.writeCell(styles, row, 6, "", "header")
            ExcelStyles.writePercentageCell(styles, row, 7, table.countLateForParticipant(participant) * 1.0f / table.instances.size)
            // Row 3 names the columns. It sits below the totals, directly above the per-instance
            // rows.
            row = participantSheet.createRow(3)
            ExcelStyles.writeCell(styles, row, 0, "", "header")
            ExcelStyles.writeCell(styles, row, 1, ATCApplication.applicationContext().getString(R.string.short_in), "header")
            ExcelStyles.writeCell(styles, row, 2, ATCApplication.applicationContext().getString(R.string.short_out), "header")
            ExcelStyles.writeCell(styles, row, 3, ATCApplication.applicationContext().getString(R.string.short_sick), "header")
            ExcelStyles.writeCell(styles, row, 4, ATCApplication.applicationContext().getString(R.string.short_reported), "header")
            ExcelStyles.writeCell(styles, row, 5, ATCApplication.applicationContext().getString(R.string.short_unknown), "header")
            ExcelStyles.writeCell(styles, row, 6, ATCApplication.applicationContext().getString(R.string.title_note), "header")
            ExcelStyles.writeCell(styles, row, 7, ATCApplication.applicationContext().getString(R.string.title_late), "header")
            // Reuses the summary's row counter, reset to 4 because rows 0–3 of this sheet are
            // header rows.
            r = 4
            // One row per instance, in the same sorted order used for the period on the summary
            // sheet.
            for (instance in table.getSortedInstances()) {
                row = participantSheet.createRow(r)
                val note = table.findAttendance(participant, instance).note
                // Add extra height to row when there's a long note
                if (note != null && note.length > 60) {
                    // A note over 60 characters gets 50.25 points (33.5 × 1.5). A note of 31–60
                    // characters gets 33.5 points (16.75 × 2). Shorter or absent notes keep the
                    // 16.75 default set above.
                    row.heightInPoints = 33.5f * 1.5f
                } else if (note != null && note.length > 30) {
                    row.heightInPoints = 16.75f * 2f
                }
                ExcelStyles.writeCell(styles, row, 0, formatMediumDateTime(instance.startDateTime), "cell_b_alignright")
                // Each status column asks the table for a mark for one status code, following the
                // code list above the summary loop. "In" and "out" have their own cell styles, and
                // sick, reported and unknown share "cell_unset".
                ExcelStyles.writeCell(styles, row, 1, table.statusMarkFor(participant, instance, 1), "cell_in")
                ExcelStyles.writeCell(styles, row, 2, table.statusMarkFor(participant, instance, 2), "cell_out")
                ExcelStyles.writeCell(styles, row, 3, table.statusMarkFor(participant, instance, 4), "cell_unset")
                ExcelStyles.writeCell(styles, row, 4, table.statusMarkFor(participant, instance, 5), "cell_unset")
                ExcelStyles.writeCell(styles, row, 5, table.statusMarkFor(participant, instance, 3), "cell_unset")
                // An attendance without a note gets an empty cell, as the height check above also
                // allows a null note.
                ExcelStyles.writeCell(styles, row, 6, note ?: "", "cell_unset")
                // The late mark reuses the "cell_out" style rather than having its own.
                ExcelStyles.writeCell(styles, row, 7, table.lateMarkFor(participant, instance), "cell_out")
                r++
            }
            // Date column 20 wide, note column (6) 25 wide, and every other column 14 wide.
            ExcelStyles.setColumnWidth(participantSheet, 0, 20)
            for (c in 1..7) {
                ExcelStyles.setColumnWidth(participantSheet, c, if (c == 6) 25 else 14)
            }
            participantSheet.setZoom(75)
        }
        return workbook
    }
}
