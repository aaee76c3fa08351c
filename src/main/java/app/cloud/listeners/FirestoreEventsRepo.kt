/*
 * Keeps event documents in the Firestore "events" collection. Most single-field setters use merge
 * writes, so the other fields of the event are kept. Observers are channelFlows whose snapshot
 * listeners are removed when the flow closes. createEvent clones an event: it writes a new
 * document, copies the logo bytes under a fresh key and copies the participants. Several methods
 * cast userRepo to FirestoreUserRepo, so they need that concrete type.
 */
package app.cloud.listeners

import app.attendance.query.AttendanceRepository
import app.attendance.query.CacheMarker
import app.attendance.query.EventQueryItem
import app.attendance.query.ParticipantRepository
import app.attendance.query.SyncMarker
import app.events.filter.AbstractEventsRepo
import app.firestore.events.BatchWriter
import app.firestore.events.EventUtil
import app.export2.DatabaseHolder
import app.intent.ByteTaskCompleteListener
import app.intent.formatDate
import app.navigation.listeners.ShowcaseTexts
import app.tasks.whenAll
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.storage.StorageReference
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.application.ATCApplication
import com.dorvarex.atcloud.database.model.Event
import com.dorvarex.atcloud.database.model.Participant
import com.dorvarex.common.exceptions.CannotHappenException
import com.dorvarex.common.exceptions.TestDataProtectionException
import kotlinx.coroutines.channels.awaitClose
import org.joda.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.tasks.await
import timber.log.Timber
import java.util.HashSet
import java.util.UUID

class FirestoreEventsRepo(
        userRepo: SyncMarker, attendanceRepo: CacheMarker, private val instancesRepo: AttendanceRepository,
        participantsRepo: ParticipantRepository
) : AbstractEventsRepo(instancesRepo, attendanceRepo, participantsRepo, userRepo) {

    /**
     * Merge write of the formatted date into "startDate".
     */
    override fun scheduleNotification(eventKey: String, date: LocalDate) {
        val startH = HashMap<String, Any>()
        startH["startDate"] = formatDate(date)
        FirebaseFirestore.getInstance().collection("events").document(eventKey)
                .set(startH, SetOptions.merge())
    }

    /**
     * Merge-writes the given Int into the event's "color" field.
     */
    override fun setAttendanceCount(eventKey: String, color: Int) {
        val start = HashMap<String, Any>()
        start["color"] = color
        FirebaseFirestore.getInstance().collection("events").document(eventKey)
                .set(start, SetOptions.merge())
    }

    override fun observeEventQueries(encMail: String): Flow<List<EventQueryItem>> {
        val instancesUser = observeAllEvents()
        val instancesEmail = channelFlow<List<EventQueryItem>> { SharedEventsFlow(encMail)(this) }
        // combine emits only after both flows have emitted once, then again whenever either one
        // emits. Each result lists the user's events first, then the shared ones, and no
        // duplicates are removed.
        return combine(instancesUser, instancesEmail) { l1, l2 -> listOf(l1, l2).flatten() }
    }

    /**
     * The cast throws ClassCastException if userRepo is any other SyncMarker.
     */
    fun observeOwnedEvents(uid: String) = channelFlow<List<EventQueryItem>> { OwnedEventsFlow(userRepo as FirestoreUserRepo)(this) }

    override fun updateOwnerUri(uri: String) {
        // Needs a FirestoreUserRepo, for the same reason as observeOwnedEvents.
        val uid = (userRepo as FirestoreUserRepo).uid
        // all events owned by the current user
        FirebaseFirestore.getInstance().collection("events").whereEqualTo("owner", uid).get()
            .addOnSuccessListener(EventImageUpdater(uri))
    }

    override fun rescheduleNotification(eventKey: String, date: LocalDate) {
        val end = HashMap<String, Any>()
        end["endDate"] = formatDate(date)
        FirebaseFirestore.getInstance().collection("events").document(eventKey)
                .set(end, SetOptions.merge())
    }

    override fun deleteInstance(eventKey: String) {
        Timber.d("In deleteEvent for event: %s", eventKey)
        // This fixed key is refused with TestDataProtectionException before any delete is issued.
        if (eventKey == "-Kg11IwYbsjzDmcY2gKA")
            throw TestDataProtectionException()
        FirebaseFirestore.getInstance().collection("events").document(eventKey).delete()
    }

    override fun renameEvent(eventKey: String, mngrEncMail: String) {
        // Reads the event, and on success hands the snapshot to EventAdminsUpdater. No failure
        // listener is attached.
        FirebaseFirestore.getInstance().collection("events").document(eventKey).get()
            .addOnSuccessListener(EventAdminsUpdater(mngrEncMail, eventKey))
    }

    override fun updateParticipantTags(eventKey: String, admins: Map<String, Int>) {
        EventUtil.setAdmins(eventKey, admins)
    }

    override fun observeEvent(eventKey: String): Flow<Event> = channelFlow {
        val scope = this
        val registration = FirebaseFirestore.getInstance().collection("events")
                .document(eventKey)
                .addSnapshotListener { dataSnapshot, error ->
                    if (error != null) {
                        scope.close(error)
                        // Returning here keeps the null snapshot that comes with an error from
                        // being read after the flow is closed.
                        return@addSnapshotListener
                    }
                    // A snapshot with no data, such as a deleted document, is skipped, so the flow
                    // emits nothing for it.
                    dataSnapshot?.data?.let { _ ->
                        dataSnapshot.toObject(Event::class.java)?.let { event -> scope.offer(event)
                        }
                    }
                }
        awaitClose{ registration.remove() }
    }

    override fun createEvent(
            eventInfo: Event,
            participants: Set<Participant>,
            clonePostFix: String
    ): Task<Void> {
        val shortName = eventInfo.name
        val suffix = " ($clonePostFix)"
        val maxLength = ShowcaseTexts.shortNameMaxLength
        // Keeps enough room for a readable name plus the suffix.
        if (maxLength < 10)
            throw CannotHappenException()
        // Example: maxLength 20, name "Weekly training" (15) and suffix " (copy)" (7). Since 22 is
        // not below 20, the name is cut to 13 characters, giving "Weekly traini (copy)", which is
        // exactly 20.
        eventInfo.name = if (shortName.length + suffix.length < maxLength)
            shortName + suffix
        else
            shortName.substring(0, maxLength - suffix.length) + suffix
        var oldRef: StorageReference? = null
        // The !! throws if logoRef is null. For a non-empty logo, the old storage path is kept and
        // the clone gets a new UUID key, so the two events don't share one file.
        if(eventInfo.logoRef!!.isNotEmpty()) {
            oldRef = DatabaseHolder.database.reference.child("event_logos").child(eventInfo.logoRef!!)
            eventInfo.logoRef = UUID.randomUUID().toString()
        }

        // document() makes the id on the device, so reference2.id can be used before the write
        // finishes.
        val reference2 = FirebaseFirestore.getInstance().collection("events").document()
        val task = reference2.set(eventInfo)
        // copy the logo under the clone's new reference
        if (eventInfo.logoRef!!.isNotEmpty() && oldRef != null)
            // Reads the whole old logo, with no size limit, and passes the result to
            // ByteTaskCompleteListener with the reference under the new key. This copy isn't part
            // of the returned task.
            oldRef.getBytes(Long.MAX_VALUE).addOnCompleteListener(
                ByteTaskCompleteListener(DatabaseHolder.database.reference.child("event_logos").child(eventInfo.logoRef!!)))
        // The task completes only when both the event write and the participant copy have
        // completed.
        return whenAll(task, participantsRepo.copyParticipants(participants, reference2.id, eventInfo.startDate, eventInfo.endDate, HashSet()))
    }

    override suspend fun updateEventAsync(name: String, encMail: String) {
        // Picks a random color index in [0, number of eventColors).
        val map = EventUtil.newEventMap(name,
                java.util.Random().nextInt(ATCApplication.applicationContext().resources.getIntArray(R.array.eventColors).size)
                , null, false,  encMail)
        // Suspends until the batch task finishes; a failed task makes await throw.
        BatchWriter.writeRulesInBatches(map).await()
    }

    /**
     * Merge-writes the given text into the "name" field.
     */
    override fun setEventNote(eventKey: String, name: String) {
        val upd = HashMap<String, Any>(
        )
        upd["name"] = name
        FirebaseFirestore.getInstance().collection("events").document(eventKey)
                .set(upd, SetOptions.merge())
    }

    /**
     * Merge write of the "shared" flag.
     */
    override fun setEventFlag(eventKey: String, shared: Boolean) {
        val upd = HashMap<String, Any>()
        upd["shared"] = shared
        FirebaseFirestore.getInstance().collection("events").document(eventKey)
                .set(upd, SetOptions.merge())
    }

    /**
     * Merge-writes ref into "logoRef".
     */
    override fun setEventKey(eventKey: String, ref: String) {
        val upd = HashMap<String, Any>()
        upd["logoRef"] = ref
        FirebaseFirestore.getInstance().collection("events").document(eventKey)
            .set(upd, SetOptions.merge())
    }
}
