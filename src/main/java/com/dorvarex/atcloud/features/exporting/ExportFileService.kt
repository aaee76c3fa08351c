/*
 * Runs one attendance export as a started foreground service. onStartCommand reads the request
 * from the intent extras and picks the export layout by instantiating the class named in
 * "className". It then hands the work to ExportTask on an IO coroutine. ExportTask loads the
 * event, builds the attendance table, writes a workbook into a new file under the chosen folder,
 * and tries to open that file in a viewer. Once a task has made its file, it ends in stopSelf on
 * both the failure and the success path.
 */
package com.dorvarex.atcloud.features.exporting

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.documentfile.provider.DocumentFile
import app.export.HiltExportFileService as ExportServiceBase
import app.event.attendance.buildAttendanceTable
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.application.ATCApplication
import app.attendance.query.EventQueries
import app.attendance.query.EventRepository
import com.dorvarex.atcloud.features.navpane.SettingsFragment
import app.export.ExportHandler as ExportData
import app.intent.formatDate
import app.intent.parseDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.joda.time.LocalDate
import timber.log.Timber
import java.io.OutputStream
import java.util.regex.Pattern

class ExportFileService : ExportServiceBase() {

    /**
     * Only ExportTask reads this. It must be assigned before a task runs, and the object must also
     * implement EventQueries because the task casts it to that type.
     */
    lateinit var repo : EventRepository
    /**
     * This is set on every start command from the class named in the intent. ExportTask reads it
     * for the file title and for the sheet layout.
     */
    lateinit var exportData : ExportData

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // Notification channels exist only from API 26. Creating the channel again with the same
        // id on each start does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importanceLow = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel("ForegroundService Kotlin", "Attendance Export notifications", importanceLow)
            val notificationManager = getSystemService(NotificationManager::class.java)!!
            notificationManager.createNotificationChannel(channel)
        }

        val notificationBuilder = NotificationCompat.Builder(this, "ForegroundService Kotlin")
        val notification = notificationBuilder.setContentTitle("Generating export").apply {
            setSmallIcon(R.drawable.ic_excel)
        }.build()
        // This call comes before the slow work is launched, so the service is already in the
        // foreground when the export starts. Every export reuses notification id 1.
        startForeground(1, notification)


        // All five extras are required, and a missing one fails with a NullPointerException before
        // any work starts. The two dates arrive as strings for parseDate.
        val uri = Uri.parse(intent!!.getStringExtra("uri"))
        val periodStart = parseDate(intent.getStringExtra("periodStart")!!)
        val periodEnd = parseDate(intent.getStringExtra("periodEnd")!!)
        val className = intent.getStringExtra("className")
        val eventKey = intent.getStringExtra("eventKey")!!

        // className must name a class that implements ExportData and has a public no-argument
        // constructor, such as EventOverview.
        exportData = Class.forName(className!!).newInstance() as ExportData

        // The task is launched in GlobalScope, so it is not tied to this call. onStartCommand
        // returns at once while the export runs on the IO dispatcher.
        GlobalScope.launch(Dispatchers.IO) {
            ExportTask(eventKey, periodStart, periodEnd, uri)()
        }

        // If the process is killed, the system does not restart the service with this intent, so
        // an interrupted export is not resumed.
        return START_NOT_STICKY
    }

    inner class ExportTask(
        private val eventKey : String,
        private val start : LocalDate,
        private val end : LocalDate,
        private val uri : Uri
    ) {
        suspend operator fun invoke() {
            // first() takes the current event details once and then stops observing.
            val emo = (repo as EventQueries).observeEventDetails(eventKey).first()
            Timber.d("Event is: %s", emo.event.name)
            Timber.d("metricsobject")
            val emf = buildAttendanceTable(emo, eventKey, start, end, SettingsFragment.PreferenceHelper.getParticipantSortMethod())

            // drop the last four characters of the timestamp
            val timestamp = formatDate(LocalDate())
            val now = timestamp.substring(0, timestamp.length - 4)

            val name = now + "_" + exportData.title + "_" + emf.eventName + ".xlsx"

            // Every character other than an ASCII letter, digit, dot or hyphen becomes an
            // underscore. Runs of underscores then collapse to one, so an event named "Choir &
            // Band" gives "Choir_Band" rather than "Choir___Band".
            val pattern: Pattern = Pattern.compile("[^a-zA-Z0-9.\\-]")
            val matcher = pattern.matcher(name)
            var viewname = matcher.replaceAll("_")
            while (viewname.contains("__"))
                viewname = viewname.replace("__", "_")

            val parentDir = DocumentFile.fromTreeUri(ATCApplication.applicationContext(), uri)!!
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xlsx")!!
            val currentFile = parentDir.createFile(mimeType, viewname)!!

            val os: OutputStream =
                ATCApplication.applicationContext().contentResolver.openOutputStream(currentFile.uri)!!
            val workbook = XSSFWorkbook()
            // The stream and the workbook are closed whether or not the write succeeded. A failed
            // write deletes the partly written file and stops the service without opening
            // anything.
            val written = try {
                exportData.bind(emf, workbook).write(os)
                true
            } catch (ex: Exception) {
                Timber.e(ex, "Export write failed")
                false
            } finally {
                os.close()
                workbook.close()
            }
            if (!written) {
                currentFile.delete()
                stopSelf()
                return
            }

            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(currentFile.uri, MimeTypeMap.getSingleton().getMimeTypeFromExtension("xlsx"))
                // NEW_TASK is needed to start an activity from a service context. The read grant
                // lets the viewing app open the document uri.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            try {
                startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                // The toast is posted to the main looper because this code runs on an IO thread,
                // which has no looper to show it.
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    Toast.makeText(
                        this@ExportFileService,
                        getString(R.string.error_no_app_to_open_export),
                        Toast.LENGTH_LONG
                    ).show()
                }
            } finally {
                // The service stops whether or not a viewer opened.
                stopSelf()
            }

        }
    }

    /**
     * This returns null, so the service can only be started, not bound.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
