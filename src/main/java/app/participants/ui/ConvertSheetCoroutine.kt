/*
 * Turns the rows of a worksheet into Participant objects and emits them as one list to a flow
 * collector. Cells are read by position, one field per cell, and rows without a name are dropped.
 * Nothing is emitted until every row has been read.
 */
package app.participants.ui

import com.dorvarex.atcloud.database.model.Participant
import org.apache.poi.ss.usermodel.Row
import org.apache.poi.xssf.usermodel.XSSFSheet
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ConvertSheetCoroutine(private val sheet: XSSFSheet) {
    suspend fun convert(collector: FlowCollector<List<Participant>>) {
        val participants = ArrayList<Participant>()
        Timber.d("in convertSheetToParticipants")

        val rowIt: Iterator<Row> = sheet.rowIterator()
        while (rowIt.hasNext()) {
            val row: Row = rowIt.next()
            // Rows whose string form is blank are skipped before any cell is read.
            if (row.toString().isBlank()) continue

            var name = ""
            var engel = ""
            var gemeentenaam = ""
            var email = ""
            var mobile = ""
            var phone = ""
            var registrationField3 = ""

            // Apache POI's cellIterator yields only cells that exist, so an empty column moves
            // later values into earlier fields; for a row with cells only in columns A and C, name
            // comes from A and gemeentenaam from C.
            val cellIt = row.cellIterator()
            if (cellIt.hasNext()) name = cellIt.next().toString().trim()

            // After name, cells are read in the order gemeentenaam, engel, email, mobile, phone,
            // registrationField3.
            if (cellIt.hasNext()) gemeentenaam = cellIt.next().toString().trim()
            if (cellIt.hasNext()) engel = cellIt.next().toString().trim()
            if (cellIt.hasNext()) email = cellIt.next().toString().trim()

            if (cellIt.hasNext()) mobile = cellIt.next().toString().trim()
            if (cellIt.hasNext()) phone = cellIt.next().toString().trim()
            if (cellIt.hasNext()) registrationField3 =
                cellIt.next().toString().trim()

            // Rows whose first cell read is blank after trimming are dropped, even when other
            // cells hold values.
            if (name.isBlank()) continue
            // The constructor takes engel before email and phone before mobile, which differs from
            // the order the cells are read in.
            participants.add(
                Participant(
                    name,
                    engel,
                    email,
                    gemeentenaam,
                    phone,
                    mobile,
                    registrationField3
                )
            )
        }

        // Exactly one emission happens, and it is an empty list when no row qualifies.
        collector.emit(participants)
    }
}
