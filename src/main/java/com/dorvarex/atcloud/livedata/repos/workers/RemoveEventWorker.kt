/*
 * Background job that deletes one event and everything tied to it: its logo image, the event
 * record, each participant with its thumbnail, and each attendance instance. The event id comes
 * from inputData under ARG_EVENT_KEY. Each collection is read once with first() as a snapshot
 * before its items are removed.
 */
package com.dorvarex.atcloud.livedata.repos.workers

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.CoroutineWorker
import app.attendance.query.AttendanceRepository
import app.attendance.query.EventQueries
import app.attendance.query.EventRepository
import app.attendance.query.ImageLoader
import app.attendance.query.ParticipantRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.coroutineScope
import timber.log.Timber

/**
 * The repository parameters go beyond the (Context, WorkerParameters) constructor that
 * WorkManager's default factory uses, so a custom WorkerFactory has to create this worker.
 */
class RemoveEventWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    val modifyEventsRepo: EventRepository,
    val readEventsRepo: EventQueries,
    val participantsRepo: ParticipantRepository,
    val instancesRepo: AttendanceRepository,
    val imageRepo: ImageLoader
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        // Without the id nothing is deleted, and the work still reports success.
        inputData.getString(ARG_EVENT_KEY)?.let { eventId ->
            Timber.d("Worker: event removal, event: %s", eventId)
            // doWork returns only after the removal completes. An exception during deletion
            // propagates and fails the work.
            coroutineScope {
                // The event is read before deletion because its logoRef is needed to clear the
                // image.
                val event = readEventsRepo.observeEvent(eventId).first()
                Timber.d("Worker: event %s will be removed", event.name)
                event.logoRef?.let { imageRepo.clearImage(it) }

                modifyEventsRepo.deleteInstance(eventId)
                val participants = participantsRepo.getParticipants(eventId).first()
                Timber.d("Worker: removing %s participants", participants.size)
                // Each thumbnail is evicted before its participant is removed, while the reference
                // is still at hand.
                participants.forEach {
                    it.participantItem.thumbnailRef?.let { ref ->
                        imageRepo.evictImage(ref)
                    }
                    participantsRepo.removeParticipant(eventId, it.participantId)
                }

                val instances = instancesRepo.observeInstanceQueries(eventId).first()
                Timber.d("Worker: removing %s instances", instances.size)
                instances.forEach { instancesRepo.removeAttendance(eventId, it.instanceId) }

                Timber.d("Worker: event removal completed")
            }
        }
        return Result.success()
    }

    companion object {
        const val ARG_EVENT_KEY = "X"
    }
}
