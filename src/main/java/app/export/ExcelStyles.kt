/*
 * Builds the Apache POI cell styles used for spreadsheet export and writes styled cells with them.
 * createStyles starts every style from createStyle, which gives it a thin black border on all four
 * sides. It then adds fill, font, alignment, wrapping or a number format, and stores the style in
 * a map under a string key. The write helpers look styles up in that map by key, and the sheet
 * helpers set column width and print layout. Styles and fonts are created inside the given
 * workbook, so a map belongs to that workbook only.
 */
package app.export

import org.apache.poi.ss.usermodel.BorderStyle
import org.apache.poi.ss.usermodel.CellStyle
import org.apache.poi.ss.usermodel.DataFormat
import org.apache.poi.ss.usermodel.FillPatternType
import org.apache.poi.ss.usermodel.HorizontalAlignment
import org.apache.poi.ss.usermodel.IndexedColors
import org.apache.poi.ss.usermodel.Row
import org.apache.poi.ss.usermodel.Sheet
import org.apache.poi.ss.usermodel.VerticalAlignment
import org.apache.poi.ss.usermodel.Workbook

object ExcelStyles {
    /**
     * These color fields are POI indexed-palette numbers (shorts), not RGB values;
     * HEADER_FILL_COLOR also serves as the title font color.
     */
    val COLOR_WHITE = IndexedColors.WHITE.index // IndexedColors.WHITE
    val HEADER_FILL_COLOR = IndexedColors.GREY_80_PERCENT.index // IndexedColors.GREY_80_PERCENT
    val UNSET_FILL_COLOR = IndexedColors.GREY_25_PERCENT.index // IndexedColors.GREY_25_PERCENT
    val OUT_FILL_COLOR = IndexedColors.RED.index // IndexedColors.RED
    val IN_FILL_COLOR = IndexedColors.GREEN.index // IndexedColors.GREEN

    /**
     * Each call adds a new style to wb rather than returning a shared one, so callers can change
     * its alignment, fill or format without affecting other styles.
     */
    fun createStyle(wb: Workbook): CellStyle {
        val style: CellStyle = wb.createCellStyle()
        style.setBorderRight(BorderStyle.THIN)
        style.setRightBorderColor(IndexedColors.BLACK.index)
        style.setBorderBottom(BorderStyle.THIN)
        style.setBottomBorderColor(IndexedColors.BLACK.index)
        style.setBorderLeft(BorderStyle.THIN)
        style.setLeftBorderColor(IndexedColors.BLACK.index)
        style.setBorderTop(BorderStyle.THIN)
        style.setTopBorderColor(IndexedColors.BLACK.index)
        return style
    }

    /**
     * Each call adds a fresh set of styles and fonts to wb, so build the map once per workbook and
     * reuse it. The key strings are the only link to writeCell and the other writers, and a key
     * not set here makes a lookup return null.
     */
    fun createStyles(wb: Workbook): Map<String, CellStyle> {
        val styles = HashMap<String, CellStyle>()
        // getFormat returns the workbook's index for a format string and adds the format the first
        // time it is seen, so the repeated "d-mmm" and "0.0%" calls below each share one entry.
        val df: DataFormat = wb.createDataFormat()

        // header_date and header_percentage share this one font object, so changing it later
        // changes both styles.
        val colWhiteFont = wb.createFont()
        colWhiteFont.setColor(COLOR_WHITE)

        var style = createStyle(wb)

        var headerFont = wb.createFont().also {
            it.setBold(true)
            it.setColor(IndexedColors.WHITE.index)
        }
        style.setAlignment(HorizontalAlignment.CENTER)
        style.setVerticalAlignment(VerticalAlignment.CENTER)
        style.setFillForegroundColor(HEADER_FILL_COLOR)
        // The fill color only shows because the pattern is SOLID_FOREGROUND; setting a foreground
        // color alone leaves the cell unfilled.
        style.setFillPattern(FillPatternType.SOLID_FOREGROUND)
        style.setFont(headerFont)
        // writeHeaderCell uses this key; with no data format set, numbers show in the General
        // format, so 7 shows as 7.
        styles["header"] = style

        style = createStyle(wb).also { it.setAlignment(HorizontalAlignment.CENTER) }
        style.setFillForegroundColor(HEADER_FILL_COLOR)
        style.setFillPattern(FillPatternType.SOLID_FOREGROUND)
        style.setFont(colWhiteFont)
        // "d-mmm" shows a date-valued cell as the day number and short month name, with no year.
        style.setDataFormat(df.getFormat("d-mmm"))
        style.setVerticalAlignment(VerticalAlignment.CENTER)
        styles["header_date"] = style

        style = createStyle(wb).also { it.setAlignment(HorizontalAlignment.CENTER) }
        style.setFillForegroundColor(HEADER_FILL_COLOR)
        style.setFillPattern(FillPatternType.SOLID_FOREGROUND)
        style.setFont(colWhiteFont)
        // Percentage formats multiply by 100 for display, so a stored 0.125 shows as 12.5%;
        // writePercentageCell therefore expects a fraction, not 12.5.
        style.setDataFormat(df.getFormat("0.0%"))
        style.setVerticalAlignment(VerticalAlignment.CENTER)
        styles["header_percentage"] = style

        // The four cell_b styles and cell_g share this font and differ only in alignment, fill and
        // date format.
        val boldFont = wb.createFont()
        boldFont.setBold(true)

        style = createStyle(wb)
        style.setAlignment(HorizontalAlignment.LEFT)
        style.setVerticalAlignment(VerticalAlignment.CENTER)
        style.setFont(boldFont)
        styles["cell_b"] = style

        style = createStyle(wb)
        style.setAlignment(HorizontalAlignment.CENTER)
        style.setVerticalAlignment(VerticalAlignment.CENTER)
        style.setFont(boldFont)
        styles["cell_b_centered"] = style

        style = createStyle(wb)
        style.setAlignment(HorizontalAlignment.RIGHT)
        style.setVerticalAlignment(VerticalAlignment.CENTER)
        style.setFont(boldFont)
        styles["cell_b_alignright"] = style

        style = createStyle(wb)
        style.setAlignment(HorizontalAlignment.RIGHT)
        style.setVerticalAlignment(VerticalAlignment.CENTER)
        style.setFont(boldFont)
        style.setDataFormat(df.getFormat("d-mmm"))
        styles["cell_b_date"] = style

        style = createStyle(wb)
        style.setAlignment(HorizontalAlignment.RIGHT)
        style.setVerticalAlignment(VerticalAlignment.CENTER)
        style.setFont(boldFont)
        style.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.index)
        style.setFillPattern(FillPatternType.SOLID_FOREGROUND)
        style.setDataFormat(df.getFormat("d-mmm"))
        styles["cell_g"] = style

        val blueBoldFont = wb.createFont()
        blueBoldFont.setColor(IndexedColors.BLUE.index)
        blueBoldFont.setBold(true)

        style = createStyle(wb)
        style.setAlignment(HorizontalAlignment.LEFT)
        style.setFont(blueBoldFont)
        styles["cell_bb"] = style

        // Only bold is set on this font, and cell_out, cell_in and cell_unset all share it; they
        // differ by fill color: red, green and light grey.
        val outFont = wb.createFont()
        outFont.setBold(true)

        style = createStyle(wb)
        style.setFont(outFont)
        style.setAlignment(HorizontalAlignment.CENTER)
        style.setVerticalAlignment(VerticalAlignment.CENTER)
        style.setFillForegroundColor(OUT_FILL_COLOR)
        style.setFillPattern(FillPatternType.SOLID_FOREGROUND)
        style.setDataFormat(df.getFormat("d-mmm"))
        styles["cell_out"] = style

        style = createStyle(wb)
        style.setAlignment(HorizontalAlignment.RIGHT)
        style.setVerticalAlignment(VerticalAlignment.CENTER)
        style.setFont(outFont)
        style.setAlignment(HorizontalAlignment.CENTER)
        style.setFillForegroundColor(IN_FILL_COLOR)
        style.setFillPattern(FillPatternType.SOLID_FOREGROUND)
        style.setDataFormat(df.getFormat("d-mmm"))
        styles["cell_in"] = style

        style = createStyle(wb)
        style.setAlignment(HorizontalAlignment.RIGHT)
        style.setVerticalAlignment(VerticalAlignment.CENTER)
        style.setFont(outFont)
        style.setAlignment(HorizontalAlignment.CENTER)
        style.setFillForegroundColor(UNSET_FILL_COLOR)
        style.setFillPattern(FillPatternType.SOLID_FOREGROUND)
        style.setDataFormat(df.getFormat("d-mmm"))
        style.setWrapText(true)
        styles["cell_unset"] = style

        val titleFont = wb.createFont()
        titleFont.setFontHeightInPoints(14.toShort())
        titleFont.setColor(HEADER_FILL_COLOR)
        titleFont.setBold(true)

        style = createStyle(wb)
        style.setAlignment(HorizontalAlignment.LEFT)
        style.setVerticalAlignment(VerticalAlignment.CENTER)
        style.setFont(titleFont)
        style.setWrapText(true)
        styles["cell_h"] = style

        style = createStyle(wb)
        style.setAlignment(HorizontalAlignment.LEFT)
        style.setWrapText(true)
        styles["cell_normal"] = style

        style = createStyle(wb)
        style.setAlignment(HorizontalAlignment.CENTER)
        style.setVerticalAlignment(VerticalAlignment.CENTER)
        style.setWrapText(true)
        styles["cell_normal_centered"] = style

        style = createStyle(wb).also { it.setAlignment(HorizontalAlignment.CENTER) }
        style.setVerticalAlignment(VerticalAlignment.CENTER)
        style.setWrapText(true)
        styles["cell_normal_centered_number"] = style

        style = createStyle(wb).also { it.setAlignment(HorizontalAlignment.CENTER) }
        style.setVerticalAlignment(VerticalAlignment.CENTER)
        style.setWrapText(true)
        style.setDataFormat(df.getFormat("0.0%"))
        styles["cell_normal_centered_percentage"] = style

        style = createStyle(wb)
        style.setAlignment(HorizontalAlignment.RIGHT)
        style.setVerticalAlignment(VerticalAlignment.CENTER)
        style.setWrapText(true)
        style.setDataFormat(df.getFormat("d-mmm"))
        styles["cell_normal_date"] = style

        style = createStyle(wb)
        style.setAlignment(HorizontalAlignment.LEFT)
        style.setVerticalAlignment(VerticalAlignment.CENTER)
        style.setIndention(1.toShort())
        style.setWrapText(true)
        styles["cell_indented"] = style

        style = createStyle(wb)
        style.setFillForegroundColor(HEADER_FILL_COLOR)
        style.setFillPattern(FillPatternType.SOLID_FOREGROUND)
        styles["cell_blue"] = style

        return styles
    }

    /**
     * The Float is widened to Double for storage. For example, 0.1f becomes 0.10000000149011612,
     * which the 0.0% format still shows as 10.0%.
     */
    fun writePercentageCell(styles: Map<String, CellStyle>, row: Row, column: Int, value: Float) {
        with (row.createCell(column)) {
            setCellValue(value.toDouble())
            setCellStyle(styles["header_percentage"])
        }
    }

    fun writeHeaderCell(styles: Map<String, CellStyle>, row: Row, column: Int, value: Int) {
        with (row.createCell(column)) {
            setCellValue(value.toDouble())
            setCellStyle(styles["header"])
        }
    }

    /**
     * style is a key from createStyles, such as "cell_normal", and the text is stored as a string
     * cell. Like the other write helpers, this creates a new cell at column in row.
     */
    fun writeCell(styles: Map<String, CellStyle>, row: Row, column: Int, value: String, style: String) {
        with (row.createCell(column)) {
            setCellValue(value)
            setCellStyle(styles[style])
        }
    }

    /**
     * POI measures column width in 1/256 of a character width, so width is given in characters: 20
     * becomes 5120.
     */
    fun setColumnWidth(sheet: Sheet, column: Int, width: Int) =
        sheet.setColumnWidth(column, width * 256)

    /**
     * setFitToPage must be on for the fit width and height below to take effect.
     */
    fun setupPrintLayout(sheet: Sheet) {
        sheet.setFitToPage(true)
        with(sheet.getPrintSetup()) {
            setLandscape(true)
            // A fit height of 0 leaves the number of pages down unlimited, while a fit width of 1
            // fits all columns onto one landscape page width.
            setFitHeight(0.toShort())
            setFitWidth(1.toShort())
        }
    }
}
