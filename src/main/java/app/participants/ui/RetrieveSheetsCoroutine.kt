/*
 * Opens the Uri through the application's content resolver and parses it with Apache POI as an
 * XLSX workbook. Every worksheet is then emitted, in workbook order, as one list. If the resolver
 * returns no stream, an empty list is emitted.
 */
package app.participants.ui

import android.app.Application
import android.content.ContentResolver
import android.net.Uri
import com.dorvarex.atcloud.features.participants.SpreadsheetPickWorksheetFragmentViewModel
import org.apache.poi.xssf.usermodel.XSSFSheet
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import kotlinx.coroutines.flow.FlowCollector

class RetrieveSheetsCoroutine(
    private val model: SpreadsheetPickWorksheetFragmentViewModel,
    private val uri: Uri
) {
    suspend fun retrieve(collector: FlowCollector<List<XSSFSheet>>) {
        val data = ArrayList<XSSFSheet>()
        val resolver: ContentResolver =
            model.getApplication<Application>().applicationContext.contentResolver

        uri.let { path ->
            val iStream = resolver.openInputStream(path)
            // use closes the stream even when parsing throws; such an exception leaves retrieve
            // before anything is emitted.
            iStream?.use {
                // The XSSFWorkbook constructor reads the whole stream into memory, so the sheets
                // stay usable after the stream is closed.
                val wb: XSSFWorkbook = XSSFWorkbook(it)
                val n = wb.numberOfSheets
                for (i in 0 until n) {
                    val wks: XSSFSheet = wb.getSheetAt(i)
                    data.add(wks)
                }
                it.close()
            }
        }
        collector.emit(data)
    }
}
