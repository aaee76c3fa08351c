/*
 * Reads and writes event participants in Firestore, where each participant is a document under
 * events/{eventKey}/participants. Reads are callback flows whose snapshot listeners are removed
 * when the collector cancels. Single-field edits are merge-sets on one document. copyParticipants
 * and createParticipants instead build a map from document references to values through
 * ParticipantUtil.newParticipantMap, which needs the target event's start, end and instance keys,
 * and hand the whole map to BatchWriter. Removal first queries the event's attendances and passes
 * the result to EventParticipantRemover on the main thread.
 */
package app.cloud.listeners

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.dorvarex.atcloud.database.model.Event
import com.dorvarex.atcloud.database.model.Participant
import app.attendance.query.CreateParticipantArgs
import app.attendance.query.ImageLoader
import app.attendance.query.ParticipantQueryItem
import app.firestore.events.BatchWriter
import app.firestore.events.ParticipantUtil
import app.events.filter.AbstractParticipantsRepo
import app.export2.FirebaseStorageHolder
import app.intent.ByteTaskCompleteListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await
import timber.log.Timber
import java.util.UUID

class FirestoreParticipantsRepo(imageRepo: ImageLoader)
  : AbstractParticipantsRepo(imageRepo) {

  /**
   * Each passed Participant is changed in place: its thumbnailRef may be replaced and its created
   * time is reset, so the caller's objects reflect the copy. The returned task covers only the
   * batch write and not the thumbnail byte copies.
   */
  override fun copyParticipants(
    participants: Set<Participant>,
    targetEventKey: String,
    targetEventStart: String,
    targetEventEnd: String,
    targetEventInstanceKeys: Set<String>
  ): Task<Void> {
    // Tasks.whenAll() with no arguments gives a task that is already complete, so an empty set
    // writes nothing.
    if (participants.isEmpty()) return Tasks.whenAll()

    val updates: MutableMap<DocumentReference, Any> = HashMap()
    val participantSet: MutableSet<Participant> = HashSet(participants.size)

    participants.forEach { isolatedPart ->
      val thumbnailRef = isolatedPart.thumbnailRef
      // A null or empty thumbnail reference skips the storage copy and leaves the participant's
      // reference unchanged.
      if (thumbnailRef != null && thumbnailRef.isNotEmpty()) {
        val copyThumbnailRef = UUID.randomUUID().toString()
        val oldRef = FirebaseStorageHolder.INSTANCE_REF.reference.child("participant_thumbnails").child(thumbnailRef)
        val newRef = FirebaseStorageHolder.INSTANCE_REF.reference.child("participant_thumbnails").child(copyThumbnailRef)
        // The new name is set before the download finishes, so the document can be written before
        // the bytes at the new location exist.
        isolatedPart.thumbnailRef = copyThumbnailRef
        // Copy the thumbnail bytes into the new storage location
        oldRef.getBytes(Long.MAX_VALUE).addOnCompleteListener(TaskExecutors.MAIN_THREAD, ByteTaskCompleteListener(newRef))
      }

      // HashSet keeps one entry for participants that compare equal.
      participantSet.add(isolatedPart)
    }

    participantSet.forEach { p ->
      p.created = System.currentTimeMillis()

      // putAll lets a later entry overwrite an earlier one that has the same DocumentReference
      // key.
      updates.putAll(
        ParticipantUtil.newParticipantMap(
          p,
          targetEventKey,
          targetEventStart,
          targetEventEnd,
          targetEventInstanceKeys
        )
      )
    }

    return BatchWriter.writeRulesInBatches(updates)
  }

  override fun getParticipants(eventKey: String): Flow<List<ParticipantQueryItem>> {
    // ParticipantListListener receives this producer scope to emit into it. awaitClose keeps the
    // flow open until the collector cancels and then removes the listener.
    return callbackFlow {
      val listenerRegistration = FirebaseFirestore.getInstance().collection("events")
        .document(eventKey)
        .collection("participants")
        .addSnapshotListener(ParticipantListListener(this))
      awaitClose { listenerRegistration.remove() }
    }
  }

  override suspend fun createParticipants(
    eventKey: String,
    creationArgsList: List<CreateParticipantArgs>,
    checkDuplicates: Boolean
  ) {
    // The existing participants are fetched once, before the loop, so names created earlier in
    // this same call are not seen by the duplicate check. Two arguments with the same new name
    // therefore both create documents.
    val participantSnapshots = FirebaseFirestore.getInstance().collection("events")
      .document(eventKey)
      .collection("participants")
      .get()
      .await()

    val newParticipantsUpdates = mutableMapOf<DocumentReference, Any>()
    for (creationArgs in creationArgsList) {
      /**
       * This conditional should handle the checking of the database for the same
       * name in existing documents
       */
      if (participantSnapshots.size() != 0 && checkDuplicates) {
        Timber.d("Starting Duplicate name checking import")

        // The map from document ID to name is rebuilt for every argument, always from the same
        // snapshot.
        val participantsNameKeyMap = HashMap<String, String?>()
        for (ds in participantSnapshots) {
          val potentialPart = ds.toObject(Participant::class.java)
          val partUid = ds.id
          participantsNameKeyMap[partUid] = potentialPart.name
        }
        if (participantsNameKeyMap.containsValue(creationArgs.name)) {
          // Only these contact fields are merged and the name is left as it is. A null argument
          // value is written as null, except thumbnailRef, which is skipped when null.
          val updatesMap: MutableMap<String, Any?> = HashMap()
          updatesMap["address"] =
            creationArgs.address
          updatesMap["company"] =
            creationArgs.business
          updatesMap["jobtitle"] =
            creationArgs.jobTitle
          updatesMap["mail"] = creationArgs.mail
          updatesMap["note"] = creationArgs.note
          updatesMap["telephone"] =
            creationArgs.telephone
          if (creationArgs.thumbnailRef != null) updatesMap.put(
            "thumbnailRef",
            creationArgs.thumbnailRef
          )
          // If several documents share the name, the first match in HashMap iteration order is
          // updated. For example, with docs "a" and "b" both named "Ann", either one may be the
          // one that changes.
          val partKey =
            participantsNameKeyMap.entries.first { it.value == creationArgs.name }.key
          // This merge is awaited on its own and is not part of the batch committed at the end.
          FirebaseFirestore.getInstance()
            .collection("events")
            .document(eventKey)
            .collection("participants")
            .document(partKey)
            .set(updatesMap, SetOptions.merge())
            .await()
          Timber.d("Updated: " + creationArgs.name + " " + eventKey + "/" + partKey + " to " + updatesMap)
          continue
        }
        // If the event document is missing or cannot be mapped, toObject gives null and this
        // argument is skipped without any log.
        val event = FirebaseFirestore.getInstance().collection("events")
          .document(eventKey)
          .get()
          .await()
          .toObject(
            Event::class.java
          ) ?: continue
        val instancesSnapshots = FirebaseFirestore.getInstance().collection("events")
          .document(eventKey)
          .collection("instances")
          .get()
          .await()
        // The IDs of the event's instance documents become the instance keys that are passed to
        // newParticipantMap.
        val keySet: MutableSet<String> = HashSet(instancesSnapshots.size())
        keySet.addAll(instancesSnapshots.map { it.id })
        val part = Participant(
          name = creationArgs.name,
          telephoneArg = creationArgs.telephone,
          mailArg = creationArgs.mail,
          addressArg = creationArgs.address,
          companyArg = creationArgs.business,
          jobTitleArg = creationArgs.jobTitle,
          noteArg = creationArgs.note,
          thumbnailRef = creationArgs.thumbnailRef
        )
        newParticipantsUpdates.putAll(
          ParticipantUtil.newParticipantMap(
            part, eventKey, event.startDate, event.endDate, keySet
          )
        )
        continue
      }
      // This path is taken when checkDuplicates is false or the event has no participants yet. The
      // event and its instances are fetched again for each argument.
      val part = Participant(
        name = creationArgs.name,
        telephoneArg = creationArgs.telephone,
        mailArg = creationArgs.mail,
        addressArg = creationArgs.address,
        companyArg = creationArgs.business,
        jobTitleArg = creationArgs.jobTitle,
        noteArg = creationArgs.note,
        thumbnailRef = creationArgs.thumbnailRef
      )
      val event = FirebaseFirestore.getInstance().collection("events")
        .document(eventKey)
        .get()
        .await()
        .toObject(
          Event::class.java
        ) ?: continue
      val instancesSnapshots = FirebaseFirestore.getInstance().collection("events")
        .document(eventKey)
        .collection("instances")
        .get()
        .await()
      val keySet: MutableSet<String> = HashSet(instancesSnapshots.size())
      keySet.addAll(instancesSnapshots.map { it.id })
      newParticipantsUpdates.putAll(
        ParticipantUtil.newParticipantMap(
          part, eventKey, event.startDate, event.endDate, keySet
        )
      )
    }

    // All new participants are committed together after the loop. Merges of duplicate names were
    // already awaited one by one inside it.
    BatchWriter.writeRulesInBatches(newParticipantsUpdates).await()
  }

  /**
   * Returns at once. Only a success listener is attached, and it runs EventParticipantRemover with
   * the matching attendance documents on the main thread.
   */
  override fun removeParticipant(eventKey: String, participantKey: String) {
    FirebaseFirestore.getInstance().collection("events")
      .document(eventKey)
      .collection("attendances")
      .whereEqualTo("participantKey", participantKey)
      .get().addOnSuccessListener(TaskExecutors.MAIN_THREAD, EventParticipantRemover(eventKey, participantKey))
  }

  override fun getParticipant(eventKey: String, participantKey: String): Flow<Participant> {
    // Same listener lifecycle as getParticipants, but for one participant document through
    // ParticipantDocumentListener.
    return callbackFlow {
      val observer = FirebaseFirestore.getInstance().collection("events")
        .document(eventKey)
        .collection("participants")
        .document(participantKey)
        .addSnapshotListener(ParticipantDocumentListener(this))
      awaitClose { observer.remove() }
    }
  }

  override fun setCheckedIn(eventKey: String, participantKey: String, checkedIn: Boolean) {
    val map: MutableMap<String, Any> = HashMap(1)
    // The check-in state is stored in the "active" field. The merge keeps the document's other
    // fields, and the returned task is not observed.
    map["active"] = checkedIn
    FirebaseFirestore.getInstance().collection("events").document(eventKey)
      .collection("participants").document(participantKey)
      .set(map, SetOptions.merge())
  }

  override fun updateParticipantFields(
    eventKey: String,
    participantKey: String,
    fieldValueMap: Map<String, Any?>
  ) {
    // With merge, keys present in fieldValueMap overwrite their fields and absent keys stay
    // untouched. A null value stores null rather than deleting the field.
    FirebaseFirestore.getInstance().collection("events").document(eventKey)
      .collection("participants").document(participantKey)
      .set(fieldValueMap, SetOptions.merge())
  }
}
