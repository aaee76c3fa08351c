/*
 * Replaces a participant's photo in the background: the new image is stored under a fresh random
 * key, the participant's thumbnailRef is set to that key, and the old image, if any, is then
 * evicted.
 */
package app.events.filter

import android.net.Uri
import app.attendance.query.ImageLoader
import app.attendance.query.ParticipantRepository
import app.cloud.listeners.FirestoreParticipantsRepo
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

abstract class AbstractParticipantsRepo(
        private val imageRepo: ImageLoader
) : ParticipantRepository {

    override fun setParticipantPhoto(eventKey: String, participantKey: String, u: Uri) {
        // Runs on GlobalScope with the IO dispatcher, so the caller returns before any step
        // finishes.
        GlobalScope.launch(Dispatchers.IO) {
            val participant = (this@AbstractParticipantsRepo as FirestoreParticipantsRepo)
                    .getParticipant(eventKey, participantKey).first()
            val oldImage = participant.thumbnailRef
            val newImage = UUID.randomUUID().toString()
            imageRepo.loadUriImageWithKey(u, newImage)

            val fields = hashMapOf<String, String>("thumbnailRef" to newImage)
            (this@AbstractParticipantsRepo as FirestoreParticipantsRepo).updateParticipantFields(eventKey, participantKey, fields)

            // if old value
            if (oldImage != null) {
                // Eviction runs only after thumbnailRef already points at the new key.
                val firebaseStorageCache = imageRepo
                firebaseStorageCache.evictImage(oldImage)
            }
        }
    }
}
