/*
 * Opens the archive at uri through the view model's content resolver and walks its zip entries in
 * order. Each ".png" entry whose path stays inside the app's files directory is copied there and
 * its name recorded. A "gson_data" entry is read as text, kept for parsing and also written to a
 * "gson" file in the same directory. Once all entries are read, the text is parsed into an
 * AttendanceDataObject and each event becomes a BackupEvent with its counts and the thumbnail
 * names found. An IOException or an unparsable result posts -1 to progressState.
 */
package app.restore.parse

import android.net.Uri
import com.google.gson.GsonBuilder
import com.dorvarex.atcloud.database.atzmodel.AttendanceDataObject
import com.dorvarex.atcloud.features.restorebackup.ParseAndSelectEventsFragmentViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import timber.log.Timber

/**
 * Takes no arguments when invoked. The view model supplies the content resolver, the files
 * directory and progressState.
 */
internal class BackupArchiveLoader(val viewModel: ParseAndSelectEventsFragmentViewModel, val uri: Uri) :
    Function0<List<BackupEvent>> {
    override fun invoke(): List<BackupEvent> {
        val inputStream = viewModel.contentResolver
            .openInputStream(uri)
        // One 2048-byte buffer is reused for copying every png entry.
        val buffer = ByteArray(2048)
        // Entry names of fully copied pngs, later matched against "<participation id>.png" for
        // each event.
        val expectedThumbnails: MutableList<String> = mutableListOf()
        ZipInputStream(inputStream).use { inputStream2 ->
            Timber.d("Zip input stream ready: %s", inputStream2)
            var zipEntry: ZipEntry?
            var thumbnailFile: File?
            var dataString = ""
            try {
                // nextEntry moves the stream to the next entry and returns null after the last
                // one, which ends the loop.
                while (inputStream2.nextEntry.also { zipEntry = it } != null) {
                    val name = zipEntry!!.name
                    // Entries failing the directory check, such as "../x.png", are skipped
                    // entirely.
                    if (name.endsWith(".png") && isInFilesDir(name)) {
                        thumbnailFile = File(viewModel.filesDir.absolutePath + "/" + zipEntry!!.name)
                        val fos = FileOutputStream(thumbnailFile)
                        try {
                            var length: Int
                            // Reads stop at the end of the current entry, so only this png's bytes
                            // go into the file.
                            while (inputStream2.read(buffer).also { length = it } > 0) {
                                fos.write(buffer, 0, length)
                            }
                            // The name is recorded only after the copy completes. A write error
                            // jumps to the outer catch and ends the whole entry loop.
                            expectedThumbnails.add(zipEntry!!.name)
                            Timber.d("Thumbnail filename added: %s", zipEntry!!.name)

                            Timber.d("Thumbnail file   exists : %s", thumbnailFile.exists())
                            Timber.d("Thumbnail file exists path : %s", thumbnailFile.path)
                        } finally {
                            // A failed close is only logged
                            try {
                                fos.close()
                            } catch (e: IOException) {
                                Timber.e("Could not close: %s", e.message)
                            }
                        }
                    } else if (name == "gson_data") {
                        // readText consumes only the current entry. If several entries are named
                        // gson_data, the last one read wins.
                        val dataContent: String = inputStream2.bufferedReader().readText()
                        dataString = dataContent

                        // keep a copy of the data in the app folder
                        val gsonFile  = File(viewModel.filesDir.absolutePath + "/gson")
                        OutputStreamWriter(FileOutputStream(gsonFile), "UTF-8").use { writer ->
                            writer.append(dataContent)
                            writer.flush()
                        }
                    }
                }
            } catch (e: IOException) {
                // After an error, the remaining entries are not read, but parsing below still runs
                // on whatever text was read.
                viewModel.progressState.postValue(-1)
                Timber.e("IoException!")
            } finally {
                try { inputStream2.close() }
                catch (e: IOException) {
                    viewModel.progressState.postValue(-1)
                    Timber.e(e)
                }
            }

            // With no gson_data read, the empty string parses to null: -1 is posted and no
            // events are listed.
            val data: AttendanceDataObject = GsonBuilder().create().fromJson(dataString,
                AttendanceDataObject::class.java) ?: run {
                viewModel.progressState.postValue(-1)
                return emptyList()
            }

            // Example: for event 7 with three participations, two of whose "<id>.png" names were
            // extracted, participantCount is 3 and the thumbnail list holds those two names.
            return data.events.map { event ->
                val eventID = event.id
                val eventName = event.name
                // numEntries counts the instances whose eventId matches the event.
                val numEntries = data.instances.count { instance -> instance.eventId == eventID }
                var participantCount = 0
                val participantThumbnailIds = mutableListOf<String>()
                data.participations.forEach { participation ->
                    if (participation.eventId == eventID) {
                        participantCount++
                        if (expectedThumbnails.contains("${participation.id}.png")) {
                            participantThumbnailIds.add("${participation.id}.png")
                        }
                    }
                }

                BackupEvent(eventName, participantCount, numEntries, eventID, participantThumbnailIds)
            }
        }
    }

    /**
     * Canonical paths resolve ".." and symlinks. The appended separator rejects the directory
     * itself and siblings such as "files2", so "../shared_prefs/a.png" returns false.
     */
    private fun isInFilesDir(name: String): Boolean {
        val base = viewModel.filesDir.canonicalPath
        val target = File(viewModel.filesDir.absolutePath + "/" + name).canonicalPath
        return target.startsWith(base + File.separator)
    }
}
