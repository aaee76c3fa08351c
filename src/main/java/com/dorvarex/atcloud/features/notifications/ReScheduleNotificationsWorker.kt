/*
 * Rebuilds the queue of instance notifications. It first cancels every job tagged
 * INSTANCE_NOTIFICATIONS, takes the current list from the first emission of observeNotifications,
 * and enqueues one CreateNotificationWorker per instance under the same tag, so the next run can
 * cancel them. The three-argument constructor needs a WorkerFactory that supplies eventsRepo.
 */
package com.dorvarex.atcloud.features.notifications

import android.content.Context
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.attendance.query.EventQueries
import app.intent.parseDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ReScheduleNotificationsWorker(
	private val appContext: Context,
	workerParams: WorkerParameters,
	private val eventsRepo: EventQueries

) : CoroutineWorker(appContext, workerParams) {

	override suspend fun doWork(): Result {
		// The work runs in a coroutine on the IO dispatcher, and doWork waits for it to finish.
		withContext(Dispatchers.IO) {
			Timber.i("Start of re-scheduling")

			// Cancelling first keeps a rerun from leaving duplicate notifications queued.
			WorkManager.getInstance(appContext).cancelAllWorkByTag("INSTANCE_NOTIFICATIONS")
			Timber.i("Notification re-scheduling: all deleted, re-scheduling instance notifications")

			// first() takes one snapshot and stops collecting.
			val instances = eventsRepo.observeNotifications().first()

			Timber.i("Notification re-scheduling: instances within 30 day period: %s", instances.size)

			for (instance in instances) {
				val startEvent = parseDateTime(instance.startDateTime)
				// The alert fires at the instance start.
				val startAlertTime = startEvent

				// Both times are read as UTC wall-clock fields, so their difference is the plain
				// local time gap.
				val start = LocalDateTime().toDateTime(DateTimeZone.UTC)
				val end = startAlertTime.toDateTime(DateTimeZone.UTC)
				// delay in milliseconds until the alert time
				val duration = if (start == end) 0L else end.millis - start.millis

				// The input keys must match those CreateNotificationWorker reads.
				val notifyWorker = OneTimeWorkRequestBuilder<CreateNotificationWorker>()
					.setInputData(workDataOf(
						"EVENT_KEY" to instance.eventKey,
						"INSTANCE_KEY" to instance.instanceKey,
						"Start_data" to instance.startDateTime))
					.setInitialDelay(duration / 60000, TimeUnit.MINUTES)
					.addTag("INSTANCE_NOTIFICATIONS")
					.build()

				WorkManager
					.getInstance(appContext)
					.enqueue(notifyWorker)

				Timber.d("Notification re-scheduling: scheduled notification: %s", instance)
			}
		}

		// Success is reported once the coroutine has completed.
		return Result.success()
	}
}
