/*
 * Posts one high-priority notification for an instance about to start. It takes the event key,
 * instance key and start string from the work input, all of which must be present or the !!
 * throws. Tapping it opens NavigationMainActivity with both keys as extras and dismisses the
 * notification. The channel id must match the one SetupNotificationChannelWorker registers.
 */
package com.dorvarex.atcloud.features.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.intent.formatShortDateTime
import app.intent.parseDateTime
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.app.NavigationMainActivity
import com.dorvarex.atcloud.application.ATCApplication

class CreateNotificationWorker(
	private val appContext: Context,
	workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

	override fun doWork(): Result {
		val evkey = inputData.getString("EVENT_KEY")!!
		val ikey = inputData.getString("INSTANCE_KEY")!!
		val start = inputData.getString("Start_data")!!

		val intent = Intent(appContext, NavigationMainActivity::class.java)
		intent.putExtra(appContext.getString(R.string.event_key), evkey)
		intent.putExtra(appContext.getString(R.string.instance_key), ikey)

		val notificationpanel = NotificationCompat.Builder(ATCApplication.applicationContext(), "Attendance Notifications Channel")
			.setSmallIcon(R.drawable.ic_instance_bl)
			.setContentTitle(appContext.getString(R.string.msg_click_to_register_attendance))
			.setContentText(appContext.getString(R.string.msg_instance_x_about_to_start, formatShortDateTime(parseDateTime(start))))
			.setContentIntent(PendingIntent.getActivity(appContext, ikey.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT))
			.setPriority(NotificationCompat.PRIORITY_HIGH)
			.setAutoCancel(true)

		val notificationPanel = NotificationManagerCompat.from(appContext)
		// toInt keeps only the low 32 bits of uptime millis.
		val notificationId = SystemClock.uptimeMillis().toInt()
		// notificationId is a unique int for each notification that you must define
		notificationPanel.notify(notificationId, notificationpanel.build())

		// Always reports success, so the work is never retried.
		return Result.success()
	}
}
