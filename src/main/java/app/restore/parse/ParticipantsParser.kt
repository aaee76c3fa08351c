/*
 * Runs as a Task continuation. It takes the IdMaps from the finished task and turns each
 * participation of one event in the backup data into a new participant map, collected as rules in
 * a ParseResult. With useThumbnails on, every participant gets a fresh UUID thumbnail ref. Its
 * image is then loaded either from the extracted "<id>.png" in appFolder or from a contact photo
 * found by exact display name when READ_CONTACTS is granted. These loads run in GlobalScope on the
 * IO dispatcher and are not awaited, so the result can be returned before any thumbnail is stored.
 * Each old participation id is mapped to its new participant id in the carried IdMaps.
 */
package app.restore.parse

import android.Manifest
import android.content.ContentUris
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.provider.ContactsContract
import com.dorvarex.atcloud.application.ATCApplication
import com.dorvarex.atcloud.database.atzmodel.AttendanceDataObject
import com.dorvarex.atcloud.database.model.Participant
import com.dorvarex.common.exceptions.UnexpectedBehavior
import app.attendance.query.ImageLoader
import app.firestore.events.ParticipantUtil
import app.intent.formatDate
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.io.File
import java.util.HashMap
import java.util.HashSet
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.joda.time.LocalDate
import timber.log.Timber

/**
 * Entries in thumbnailRefs are png file names of the form "<participation id>.png", and appFolder
 * is the directory holding those files.
 */
class ParticipantsParser(eventId: Long,
                         private val imageRepo: ImageLoader,
                         data: AttendanceDataObject,
                         private val useThumbnails: Boolean,
                         private val thumbnailRefs: MutableList<String>?,
                         private val appFolder: File ) : EventDataParser(eventId, data), Continuation<IdMaps, ParseResult> {

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<IdMaps>): ParseResult {
        // The rules map starts empty and is filled through addRules. Reading task.result throws if
        // the task did not succeed.
        val lastResults = ParseResult(
            HashMap(0),
            task.result as IdMaps
        )
        // The event must already have a key in eventIdMap. Otherwise key!! below throws before any
        // participant is added.
        val key = lastResults.previousMaps.eventIdMap[eventId]
        Timber.d("PARTICIPANT PARSER, event id used: %s", key)

        // Participations whose thumbnail is in the archive get it from the app folder,
        // the others get a contact photo if one is found
        data.participations.filter { it.eventId == eventId }.forEach { participation ->
            var thumbnailRef: String?
            if (useThumbnails) {
                // A new UUID ref is made for the archive's png or for a contact photo found later.
                // Without thumbnails the ref stays null.
                if(thumbnailRefs?.contains("${participation.id}.png") == true) {
                    // Create UUID, store as thumbnail ref
                    thumbnailRef = UUID.randomUUID().toString()
                    Timber.d("Thumbnail ref that will be used: %s" , thumbnailRef)
                } else {
                    // The ref is assigned even when no contact photo turns up later, in which case
                    // the participant keeps a ref with no stored image.
                    thumbnailRef = UUID.randomUUID().toString()
                }
            } else {
                thumbnailRef = null
            }

            // The key and the two fixed dates, 2010-01-01 and 2020-01-01, are the same for every
            // participant of the event, whatever the backup holds.
            val newParticipant = ParticipantUtil.newParticipantMap(
                Participant(participation.name).apply {
                    company = participation.company
                    jobtitle = participation.jobTitle
                    mail = participation.email
                    this.thumbnailRef = thumbnailRef
                    created = System.currentTimeMillis()
                }, key!!, formatDate(LocalDate(2010, 1, 1)), formatDate(LocalDate(2020, 1, 1)), HashSet<String>())

            lastResults.addRules(newParticipant)

            // The returned map must hold exactly one entry. Its key supplies the new participant
            // id, and an empty or multi-entry map throws UnexpectedBehavior.
            val participantRef = newParticipant.keys.singleOrNull() ?: throw UnexpectedBehavior()

            if (useThumbnails) {
                if (thumbnailRefs?.contains("${participation.id}.png") == true) {
                    val imageUri = Uri.fromFile(File(appFolder.absolutePath + "/" + "${participation.id}.png"))
                    GlobalScope.launch(context = Dispatchers.IO) {
                        // thumbnailRef is a captured var and cannot be smart-cast inside the
                        // coroutine, so the null check is repeated here.
                        if (thumbnailRef != null) {
                            val result = imageRepo.loadUriImageWithKey(imageUri, thumbnailRef)
                            Timber.d("Stored thumbnail: %s", result)
                        }
                    }
                } else {
                    if (ATCApplication.applicationContext().checkCallingOrSelfPermission(Manifest.permission.READ_CONTACTS) == PERMISSION_GRANTED) {
                        val cr = ATCApplication.applicationContext().contentResolver
                        val projection = null
                        // The display name is bound as an argument and must match exactly. The
                        // photo MIME type is a constant inlined into the clause.
                        val selection = "${ContactsContract.Data.DISPLAY_NAME}=? AND " +
                                "${ContactsContract.Data.MIMETYPE}='${ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE}'"
                        val selectionArgs = arrayOf<String>(participation.name)
                        val sortOrder = null
                        val contactCursor = cr.query(
                            ContactsContract.Data.CONTENT_URI,
                            projection,
                            selection,
                            selectionArgs,
                            sortOrder
                        )
                        // Contact picture found?
                        val photoUri = if (contactCursor != null) {
                            // Only the first matching row is used, so among contacts sharing a
                            // name the first returned wins.
                            if (contactCursor.moveToFirst()) {
                                val pic = contactCursor.getLong(contactCursor.getColumnIndex(ContactsContract.Data.CONTACT_ID))
                                contactCursor.close()
                                // A CONTACT_ID of -1 gives no photo URI.
                                if (pic.toInt() != -1) {
                                    // Builds the contact's photo URI: the contact URI with its id
                                    // appended, followed by the photo directory.
                                    val contentUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, pic)
                                    Uri.withAppendedPath(contentUri, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY)
                                } else {
                                    null
                                }
                            } else {
                                contactCursor.close()
                                null
                            }
                        } else {
                            null
                        }

                        if (photoUri != null) {
                            GlobalScope.launch(context = Dispatchers.IO) {
                                if (thumbnailRef != null) {
                                    val result = imageRepo.loadUriImageWithKey(photoUri, thumbnailRef)
                                    Timber.d("Stored thumbnail: %s", result)
                                }
                            }
                        }
                    }
                }
            }
            // Stores old participation id to new participant id in the IdMaps returned with this
            // result.
            lastResults.previousMaps.participantKeys.put(participation.id, participantRef.id)
        }
        return lastResults
    }
}
