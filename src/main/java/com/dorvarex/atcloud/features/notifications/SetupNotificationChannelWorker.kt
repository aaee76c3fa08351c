/*
 * Registers the high-importance notification channel used by CreateNotificationWorker, naming it
 * after the app and describing it with the instance string. Before API 26 there are no channels,
 * so nothing is created there. The worker always reports success.
 */
package com.dorvarex.atcloud.features.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.dorvarex.atcloud.R
import timber.log.Timber

class SetupNotificationChannelWorker(
	private val appContext: Context,
	workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

	override fun doWork(): Result {
		// Logged before the version check, so it also appears on devices where no channel is made.
		Timber.i("Notification scheduling: Created notification channel")

		// Create the NotificationChannel, but only on API 26+
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			val name = appContext.getString(R.string.app_name)
			val descriptionText = appContext.getString(R.string.instance)
			val importance = NotificationManager.IMPORTANCE_HIGH
			// This id literal must equal the one passed to NotificationCompat.Builder in
			// CreateNotificationWorker.
			val channel = NotificationChannel("Attendance Notifications Channel", name, importance)
				.apply { description = descriptionText }
			// Register the channel with the system
			val notificationManager: NotificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
			notificationManager.createNotificationChannel(channel)
		}

		return Result.success()
	}
}
