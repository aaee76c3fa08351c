/*
 * Migrates events from the old data held in the migration data into new Firestore documents, one
 * event at a time, and reports progress through the view model's message LiveData. For each event
 * it builds the event document and its participant, instance and attendance documents under newly
 * generated document references, and starts copies of logo and thumbnail files in Storage without
 * waiting for them. Old participant and instance keys are mapped to new ids in one map, which the
 * attendance step reads, so participants and instances must be converted first. Firestore writes
 * go through BatchWriter and are awaited, blocking the calling thread. MigrationCompletionHandler
 * throws on a false result and otherwise posts success.
 */
package app.migration

import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.dorvarex.atcloud.database.model.Attendance
import com.dorvarex.atcloud.database.model.Event
import com.dorvarex.atcloud.database.model.Instance
import com.dorvarex.atcloud.database.model.Participant
import com.dorvarex.atcloud.features.migration.MigrationFragmentViewModel
import com.dorvarex.common.exceptions.UnexpectedBehavior
import com.dorvarex.common.exceptions.UnexpectedBehaviorException
import app.export2.FirebaseStorageHolder
import app.export2.WriteBytesCallback
import app.export2.WriteBytesTask
import app.firestore.events.AttendanceUtil
import app.firestore.events.BatchWriter
import org.apache.commons.collections4.multimap.ArrayListValuedHashMap
import timber.log.Timber
import java.util.UUID

/**
 * Implements () -> Boolean, so the task can be passed around as a plain function; the result is
 * true only when every counted event was written.
 */
class EventMigrationTask(
        private val migrationData: MigrationFragmentViewModel.EventData,
        private val viewModel: MigrationFragmentViewModel
) : () -> Boolean {

    /**
     * Migrating events...
     */
    override fun invoke(): Boolean {
        // asTree() gives a tree that forwards each log call to every planted Timber tree.
        val logger = Timber.asTree()
        val totalEvents = migrationData.eventCount
        // Counts down once per event whose two batch writes both succeed; the final value decides
        // the return value.
        var remainingEvents = migrationData.eventCount

        // Feedback to the screen
        viewModel.messageLiveData.postValue("Started write operation for $totalEvents events")

        // Collects the participant, instance and attendance documents, keyed by DocumentReference,
        // for the second batch write.
        val migratedRules = HashMap<Any, Any>()

        // *--------------------------------------------------------------------------------------
        // Converting the events one by one
        // *--------------------------------------------------------------------------------------
        val migratedData = HashMap<Any, Any>()
        // The map key is the old event key; it is used below as the Storage folder holding that
        // event's logo.
        for ((key, eventDto) in migrationData.eventData) {
            // Notification of the Viewmodel
            viewModel.messageLiveData.postValue("Starting the migration of event " + eventDto.generalInfo.name)

            logger.d("Added rules for event: %s", eventDto.generalInfo.name)
            logger.d("In convert Old to New event for event: %s", key)
            val eventData = HashMap<Any, Any>()
            val dataRules = HashMap<Any, Any>()
            // document() with no argument creates a reference with a new random id locally, so the
            // new event id is known before anything is written.
            val evRef = FirebaseFirestore.getInstance().collection("events").document()
            logger.d("  ref that will be used for the new event: %s", evRef.id)


            // *--------------------------------------------------------------------------------------
            // Convert the general info
            // *--------------------------------------------------------------------------------------
            // Copy/migrate the data
            val event = Event()
            event.color = (eventDto.generalInfo.color)
            event.description = (eventDto.generalInfo.description)
            event.endDate = (eventDto.generalInfo.endDate)
            event.name = (eventDto.generalInfo.name)
            event.owner = (eventDto.generalInfo.owner)
            event.shared = (eventDto.generalInfo.isShared)
            event.startDate = (eventDto.generalInfo.startDate)

            // Setting the admin level
            val admins: MutableMap<String, Int> = HashMap()
            for (item in eventDto.generalInfo.administrators.values) {
                admins[item.mail] = item.adminLevel
            }
            event.admins = admins


            // Converting logo
            val uuid = UUID.randomUUID()
            if (!eventDto.generalInfo.logoRef.isBlank()) {
                event.logoRef = (uuid.toString())
                logger.e("MIGRATION: Logo found, old ref: %s", eventDto.generalInfo.logoRef)
                logger.e("MIGRATION: Logo found, new logo uuid: %s", event.logoRef)
            }

            if (eventDto.generalInfo.logoRef.isBlank()) {
                logger.d("No event logo, nothing done")
            } else {
                // Copying the logo from the event folder to the event logos folder
                val from = FirebaseStorage.getInstance().reference.child(key).child(eventDto.generalInfo.logoRef)
                val to = FirebaseStorageHolder.INSTANCE_REF.reference.child("event_logos").child(uuid.toString())
                logger.e("MIGRATION: Performing the copy from: %s", from)
                logger.e("MIGRATION:                       to: %s", to)
                // Downloads the whole logo into memory, with Long.MAX_VALUE as the size limit; the
                // upload is started by the success listener. The task is not awaited, so the event
                // can be written before the copy finishes.
                val task = from.getBytes(Long.MAX_VALUE)
                val fileDownloadTaskOnSuccessListener = WriteBytesTask(to)
                task.addOnSuccessListener(fileDownloadTaskOnSuccessListener)
                task.addOnCompleteListener(CopyResultLogger.INSTANCE)
            }

            eventData[evRef] = event

            // *--------------------------------------------------------------------------------------
            // Convert Participants
            // *--------------------------------------------------------------------------------------
            // Maps the old participant and instance keys to the new document ids
            val idMap = HashMap<String, String>()
            // Iterating the keys of the same map, so the lookup below always finds an entry and
            // the !! holds.
            for (old_puid in eventDto.participants.keys) {
                val participant = eventDto.participants[old_puid]
                val pp = Participant()
                pp.active = participant!!.isActive
                pp.address = participant.address
                pp.company = participant.company
                pp.jobtitle = participant.jobtitle
                pp.lastnameLowercase = participant.lastnameLowercase
                // Participants get the event's start and end dates as their own start and leave
                // dates.
                pp.leaveDate = event.endDate
                pp.name = participant.name
                pp.mail = participant.mail
                pp.nameLowercase = participant.nameLowercase
                pp.lastnameLowercase = participant.lastnameLowercase
                pp.note = participant.note
                pp.startDate = event.startDate
                pp.telephone = participant.telephone
                pp.thumbnailRef = participant.thumbnailRef


                // Copying the thumbnail to the participant thumbnails folder
                if (!pp.thumbnailRef.isNullOrBlank()) {
                    logger.d("Participant thumbnail to be migrated!")
                    val from = participant.eventKey + "/" + pp.thumbnailRef
                    val source = FirebaseStorageHolder.INSTANCE_REF.reference.child(from)
                    val to = FirebaseStorageHolder.INSTANCE_REF.reference.child("participant_thumbnails").child(pp.thumbnailRef!!)
                    val task = source.getBytes(Long.MAX_VALUE)
                    val fileDownloadTaskOnSuccessListener = WriteBytesCallback(to)
                    task.addOnSuccessListener(fileDownloadTaskOnSuccessListener)
                }

                val eventKey = evRef.id
                val attendances = HashSet<String>()
                val participantRules = HashMap<Any, Any>()

                // Creating a new ref in the new event
                pp.created = System.currentTimeMillis()
                val batchRef = FirebaseFirestore.getInstance().collection("events")
                        .document(eventKey).collection("participants")
                        .document()
                participantRules[batchRef] = pp

                // And their attendances
                for (old_ik in attendances) {
                    val attendanceDocRef = FirebaseFirestore
                            .getInstance().collection("events")
                            .document(eventKey).collection("attendances")
                            .document()
                    participantRules[attendanceDocRef] = Attendance(batchRef.id, old_ik, 0)
                }
                // The new participant reference must be the only key in the map, because the next
                // lines take the first key as the participant's new id.
                if (participantRules.size != 1) {
                    throw UnexpectedBehavior()
                }
                val itsa = participantRules.keys.iterator()
                val first = itsa.next() as DocumentReference
                // Adding to the map:
                idMap[old_puid] = first.id
                dataRules.putAll(participantRules)
            }
            logger.d("Number if ID's in the ID map: %s", idMap.size)


            // *--------------------------------------------------------------------------------------
            // Convert instances
            // *--------------------------------------------------------------------------------------
            // For each instance, we may need to build/insert attendances
            // Also, the converting system must update the ID map and use that for attendances
            logger.d("Number of instances: %s", eventDto.instances.size)
            // The destructuring takes only the entry key; the instance is then looked up by that
            // key, so the !! below holds.
            for ((key1) in eventDto.instances) {
                val instance = eventDto.instances[key1]
                val ins = Instance()
                val instanceEndDate = instance!!.endDateTime
                ins.endDateTime = instanceEndDate
                ins.note = instance.note
                ins.startDateTime = instance.startDateTime
                val eventId = evRef.id
                val attendances = HashSet<String>()
                val instanceRules = HashMap<Any, Any>()
                val new_instance_ref = FirebaseFirestore.getInstance().collection("events")
                        .document(eventId).collection("instances")
                        .document()
                for (participantKey in attendances) {
                    logger.d("An attendance object should have been created!")

                    val actRef = FirebaseFirestore.getInstance().collection("events")
                            .document(eventId).collection("attendances")
                            .document()
                    instanceRules[actRef] = Attendance(participantKey, new_instance_ref.id, 0)
                }
                instanceRules[new_instance_ref] = ins
                // Same check as for participants: the instance reference must be the only entry so
                // that its id is the one stored in idMap.
                if (instanceRules.size != 1) {
                    throw UnexpectedBehavior()
                }
                val itsa = instanceRules.keys.iterator()
                val first = itsa.next() as DocumentReference
                logger.d("   Adding mapping: " + key1 + " new: " + first.id)
                // Instance keys go into the same map as participant keys, so the attendance step
                // can translate both sides with one lookup.
                idMap[key1] = first.id
                dataRules.putAll(instanceRules)
            }
            logger.d("Number if ID's in the ID map after adding the 5 instances: %s", idMap.size)


            // *---------------------------------------------------------------------------------------
            // Converting attendances
            // *---------------------------------------------------------------------------------------
            // We now have a map for both the instance and participant ID's
            val instances = eventDto.instances
            val participants = eventDto.participants
            // However, I need all the combinations
            val attendanceExistenceMap = ArrayListValuedHashMap<String, String>()
            for (iKey in instances.keys) {
                for (pKey in participants.keys) {
                    attendanceExistenceMap.put(iKey, pKey)
                }
            }

            // Iterating over all old attendance keys, to migrate those
            forEachAttendance@ for (ad in eventDto.attendances.values) {
                // *--------------------------------------------------------------------------------------
                // Processing each attendance
                // *--------------------------------------------------------------------------------------
                attendanceExistenceMap.removeMapping(ad.instanceKey, ad.participantKey)

                // Getting the new i and p id:
                val i_id = idMap[ad.instanceKey]
                val p_id = idMap[ad.participantKey]
                // Old attendances whose instance or participant has no new id are logged and
                // dropped rather than written.
                if (i_id == null) {
                    logger.e("  Attendance for non-existing instance found")
                    continue@forEachAttendance
                }
                if (p_id == null) {
                    logger.e("  Attendance for non-existing participant found")
                    continue@forEachAttendance
                }
                // Status, note and late flag are carried over from the old attendance; the
                // returned map is merged into the rules written in the second batch.
                dataRules.putAll(
                        AttendanceUtil.newAttendanceMap(
                                evRef.id,
                                i_id,
                                p_id,
                                ad.status,
                                ad.note,
                                ad.isLate
                        )
                )
            }

            // *--------------------------------------------------------------------------------------
            // Fixing the situation
            // *--------------------------------------------------------------------------------------
            // Attendance fixing: every instance/participant combination without an old
            // attendance gets a default one
            if (attendanceExistenceMap.entries().isEmpty()) {
                logger.e("MIGRATION: FIX: not needed!")
            } else {
                logger.e("MIGRATION: FIX: missing attendances situation...")
                val a1 = attendanceExistenceMap.asMap()
                // asMap groups the leftover pairs by instance key, each with its list of
                // participant keys.
                for ((key1, mList) in a1) {
                    for (participantId in mList) {
                        logger.e("MIGRATION: FIX: create a new attendance object... i: " + key1 + ", p: " + participantId)
                        // Create a new default object...
                        val i_id = idMap[key1]!!
                        val i_pId = idMap[participantId]!!
                        // Default attendance: status 0, empty note and not late.
                        dataRules.putAll(
                                AttendanceUtil.newAttendanceMap(
                                        evRef.id,
                                        i_id,
                                        i_pId,
                                        0,
                                        "",
                                        false
                                )
                        )
                    }
                }
            }
            logger.d("Finished convert Old to New event for event: %s", key)

            migratedData.putAll(eventData)
            migratedRules.putAll(dataRules)


            // *---------------------------------------------------------------------------------------
            // Perform the migration
            // *---------------------------------------------------------------------------------------
            // Send a message to the UI
            viewModel.messageLiveData.postValue("Migration data gathered, running the migration for event: "
                    + eventDto.generalInfo.name + "...\n"
                    + "Remaining events: " + remainingEvents
                    + ".\n"
                    + "Total migration might take some time.\n"
                    + "Please do not close this application!")
            try {
                // The event documents are written and awaited first, then the rules. Tasks.await
                // blocks, so this task must run off the main thread; any failure is wrapped and
                // ends the whole migration.
                Tasks.await(BatchWriter.writeRulesInBatches(migratedData as Map<DocumentReference, Any>))
            } catch (e: Exception) {
                throw UnexpectedBehaviorException(e)
            }
            try {
                // The decrement below runs only after this second write completes without an
                // exception.
                Tasks.await(BatchWriter.writeRulesInBatches(migratedRules as Map<DocumentReference, Any>))

                // Successful write:
                remainingEvents--
            } catch (e: Exception) {
                throw UnexpectedBehaviorException(e)
            }
        }
        // True only if the number of successful writes equals the event count from the migration
        // data; a failed write throws before reaching this line.
        return remainingEvents == 0
    }
}
