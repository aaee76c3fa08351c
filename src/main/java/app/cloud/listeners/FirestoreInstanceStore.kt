package app.cloud.listeners

import app.attendance.ui.PeriodController
import app.events.filter.AbstractInstancesRepo
import app.firestore.events.BatchWriter
import app.firestore.events.InstanceUtil
import app.attendance.query.InstanceQueryItem
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.dorvarex.atcloud.database.model.Instance
import com.dorvarex.common.exceptions.CannotHappenException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * Backs the instances repository with the Firestore collection "events", keeping each event's
 * instances in its "instances" subcollection and its participants and attendances in sibling
 * subcollections.
 */
class FirestoreInstanceStore : AbstractInstancesRepo() {

    /**
     * Streams one instance document: each snapshot goes to InstanceDocumentListener, which
     * receives this producer scope so it can send the parsed Instance into the flow.
     */
    override fun observeInstance(eventKey: String, instanceKey: String) = callbackFlow<Instance> {
        val eventDoc = Firebase.firestore.collection("events").document(eventKey)
        val listener = eventDoc.collection("instances").document(instanceKey)
            .addSnapshotListener(InstanceDocumentListener(this))
        // Keeps the callbackFlow open until the collector cancels, then removes the snapshot
        // listener so Firestore stops pushing updates; callbackFlow requires this suspension
        // before its block ends.
        awaitClose {
            listener.remove()
        }
    }

    /**
     * Same pattern as observeInstance, but listens to the whole instances subcollection and hands
     * snapshots to InstanceListListener to emit lists of InstanceQueryItem.
     */
    override fun observeInstanceQueries(
        eventKey: String
    ) = callbackFlow<List<InstanceQueryItem>> {
        val eventDoc = Firebase.firestore.collection("events").document(eventKey)
        val listener = eventDoc.collection("instances")
            .addSnapshotListener(InstanceListListener(this))
        awaitClose {
            listener.remove()
        }
    }

    /**
     * Reads the participant ids, builds a map from instance document to data for every period the
     * model describes, writes it in batches, then emits true; emits false instead when weekly mode
     * has no weekday selected.
     */
    override fun checkAttendance(
        repeatType: Int,
        model: PeriodController
    ): Flow<Boolean> = flow {
        // Keys of all participants of the event
        val participantKeys = Firebase.firestore.collection("events").document(model.eventKey)
            .collection("participants")
            .get()
            .await().documents.map { doc -> doc.id }.toSet()

        // When the model is not loaded, only the single period at periodCalendar is created.
        val instanceMap: Map<DocumentReference, Any> = if (model.isLoaded) {
            val result = HashMap<DocumentReference, Any>()
            // Cursor date advanced through the range; it is reassigned from plusDays, so
            // model.periodCalendar keeps the start date.
            var cachedPeriodCalendar = model.periodCalendar

            when (model.mode) {

                // Mode 1 walks one day at a time and creates instances only on days
                // InstanceUtil.isDaySelected accepts.
                1 -> {
                    // Weekly mode needs at least one weekday selected.
                    if (model.monday || model.tuesday || model.wednesday
                        || model.thursday || model.friday || model.saturday || model.sunday) {

                        when (repeatType) {

                            // Runs up to but excluding the current date: starting Monday with
                            // today Thursday checks Monday, Tuesday and Wednesday.
                            0 -> {
                                while (cachedPeriodCalendar.toLocalDate().isBefore(model.getCurrentDate())) {
                                    if (InstanceUtil.isDaySelected(cachedPeriodCalendar, model)) {
                                        // putAll overwrites entries with equal document
                                        // references, so repeated keys keep the last map's value.
                                        result.putAll(
                                            InstanceUtil.newInstanceMap(
                                                model.eventKey, cachedPeriodCalendar,
                                                model.periodCalendar2, participantKeys
                                            )
                                        )
                                    }
                                    cachedPeriodCalendar = cachedPeriodCalendar.plusDays(1)
                                }
                            }

                            // Counts only selected days toward maxPeriods: with maxPeriods 3 and
                            // only Monday selected, three Mondays are created while the cursor
                            // walks through every day in between.
                            1 -> {
                                Timber.d("Creating instances in repeat mode")
                                var countThreshold = 0
                                while (countThreshold < model.maxPeriods) {
                                    if (InstanceUtil.isDaySelected(cachedPeriodCalendar, model)) {
                                        result.putAll(
                                            InstanceUtil.newInstanceMap(
                                                model.eventKey, cachedPeriodCalendar,
                                                model.periodCalendar2, participantKeys)
                                        )
                                        countThreshold++
                                    }
                                    cachedPeriodCalendar = cachedPeriodCalendar.plusDays(1)
                                }
                            }

                            else -> {
                                throw CannotHappenException()
                            }

                        }

                    } else {
                        // Returns before anything is written, though the participant read above
                        // has already happened.
                        emit(false)
                        return@flow
                    }
                }

                // Mode 0 has no weekday filter and steps by periodLength days per instance.
                0 -> {

                    // No exclusions, so just range through and create all instances
                    when (repeatType) {
                        0 -> {
                            while (cachedPeriodCalendar.toLocalDate().isBefore(model.getCurrentDate())) {
                                result.putAll(
                                    InstanceUtil.newInstanceMap(
                                        model.eventKey, cachedPeriodCalendar,
                                        model.periodCalendar2, participantKeys
                                    ))
                                // With periodLength 7 and a start three weeks before today,
                                // instances are made at days 0, 7 and 14.
                                cachedPeriodCalendar = cachedPeriodCalendar.plusDays(model.periodLength)
                            }
                        }
                        1 -> {
                            var countThreshold = 0
                            val maxPeriods = model.maxPeriods
                            // Without this guard the loop below would still create one instance
                            // when maxPeriods is zero or negative, since it checks the count only
                            // after writing.
                            if (maxPeriods > 0) {
                                while (true) {
                                    countThreshold++
                                    result.putAll(
                                        InstanceUtil.newInstanceMap(
                                            model.eventKey, cachedPeriodCalendar,
                                            model.periodCalendar2, participantKeys
                                        ))
                                    cachedPeriodCalendar = cachedPeriodCalendar.plusDays(model.periodLength)
                                    // With maxPeriods 2 the loop creates instances at the start
                                    // and at start plus periodLength, then stops.
                                    if (countThreshold >= maxPeriods) {
                                        break
                                    }
                                }
                            }
                        }
                        else -> throw CannotHappenException()
                    }
                }

                else -> {
                    throw CannotHappenException()
                }
            }
            result
        } else {
            InstanceUtil.newInstanceMap(
                model.eventKey, model.periodCalendar,
                model.periodCalendar2, participantKeys
            )
        }

        // Suspends until the batched write finishes; if the task fails, await throws, the flow
        // ends with that error and true is never emitted.
        BatchWriter.writeRulesInBatches(instanceMap)
            .await()

        emit(true)

    }

    /**
     * Merges only endDateTime into the instance, leaving its other fields intact and creating the
     * document if absent; the write is not awaited, so failures are not reported to the caller.
     */
    override fun addAttendance(eventKey: String, instanceKey: String, value: String) {
        val instanceUpdate: MutableMap<String, String> = HashMap()
        instanceUpdate["endDateTime"] = value
        Firebase.firestore.collection("events")
            .document(eventKey)
            .collection("instances")
            .document(instanceKey)
            .set(instanceUpdate, SetOptions.merge())
    }

    /**
     * Stages the instance deletion in a batch that is not committed here; the batch is handed to
     * BatchDeleteListener once the attendances query succeeds, and if the query fails no listener
     * runs.
     */
    override fun removeAttendance(eventKey: String, instanceKey: String) {
        val firestore = Firebase.firestore
        val batch = firestore.batch()
        val eventDoc = Firebase.firestore.collection("events")
            .document(eventKey)
        val instanceDoc = eventDoc.collection("instances").document(instanceKey)
        batch.delete(instanceDoc)
        // Matches attendances of this event whose instanceKey field equals the deleted instance's
        // key.
        val attendancesQuery = eventDoc.collection("attendances").whereEqualTo("instanceKey", instanceKey)
        attendancesQuery.get().addOnSuccessListener(BatchDeleteListener(batch))
    }

    /**
     * Merges only startDateTime, with the same unawaited merge write as addAttendance.
     */
    override fun updateAttendance(eventKey: String, instanceKey: String, value: String) {
        val instanceUpdate: MutableMap<String, String> = HashMap()
        instanceUpdate["startDateTime"] = value
        Firebase.firestore.collection("events")
            .document(eventKey)
            .collection("instances")
            .document(instanceKey)
            .set(instanceUpdate, SetOptions.merge())

    }

    /**
     * Merges only the note field into the instance document.
     */
    override fun markAttendance(eventKey: String, instanceKey: String, value: String) {
        val instanceUpdate: MutableMap<String, String> = HashMap()
        instanceUpdate["note"] = value
        Firebase.firestore.collection("events")
            .document(eventKey)
            .collection("instances")
            .document(instanceKey)
            .set(instanceUpdate, SetOptions.merge())
    }
}
