package app.livedata.models

import androidx.preference.PreferenceManager
import app.attendance.query.EventQueries
import app.attendance.query.SyncMarker
import app.cloud.listeners.FirestoreUserRepo
import com.dorvarex.atcloud.application.ATCApplication
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The signed-in user's encrypted mail, as MainFragment keeps it in the "encM" preference; it is
 * the key of the user's entry in an event's admins.
 */
fun encryptedUserMail(): String =
    PreferenceManager.getDefaultSharedPreferences(ATCApplication.appContext).getString("encM", "") ?: ""

/**
 * The signed-in user's level for the event: 20 for its owner, else the level in its admins
 * (10, 5 or 1), 0 without one.
 */
fun getAdminLevel(eventKey: String, userRepo: SyncMarker, eventsRepo: EventQueries): Flow<Int> =
    eventsRepo.observeEvent(eventKey).map { event ->
        if (event.owner == (userRepo as FirestoreUserRepo).uid) 20 else event.admins?.get(encryptedUserMail()) ?: 0
    }
