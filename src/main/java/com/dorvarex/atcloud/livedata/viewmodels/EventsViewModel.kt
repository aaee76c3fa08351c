/*
 * Builds the event cards shown to the user from event queries plus per-event participant and
 * instance counts. eventsWithCountOverTime switches to EventCountsMapper for each new query
 * result. evaluateEvents takes the count maps and query items, sets each card's title, colour and
 * greyed state from ownership, sharing and role, and publishes the list to a MediatorLiveData.
 * subscriptionState and events are plain flow-to-LiveData getters.
 */
package com.dorvarex.atcloud.livedata.viewmodels

import android.app.Application
import androidx.arch.core.util.Function
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import androidx.work.WorkManager
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.application.ATCApplication
import com.dorvarex.common.exceptions.WrongDataException
import app.event.ui.EventViewRepresentation
import app.event.ui.getEventColor
import app.intent.formatMediumDate
import app.livedata.models.AppModeAndNr
import app.livedata.models.EventCountsMapper
import app.livedata.models.encryptedUserMail
import app.livedata.models.getAppModeAndNrOfSomething
import app.livedata.models.getNrOfOwnedEvents
import app.cloud.listeners.FirestoreUserRepo
import app.attendance.query.AttendanceRepository
import app.attendance.query.EventQueryItem
import app.attendance.query.EventQueries
import app.attendance.query.EventRepository
import app.attendance.query.ParticipantRepository
import app.attendance.query.SyncMarker
import app.billing.BillingRepository
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class EventsViewModel(
    application: Application,
    val userRepo: SyncMarker,
    val readEventsRepo: EventQueries,
    val participantsRepo: ParticipantRepository,
    val instancesRepo: AttendanceRepository,
    val modifyEventsRepo: EventRepository,
    val billingRepository: BillingRepository)
    : AndroidViewModel(application) {
    /**
     * Process-wide WorkManager instance obtained from the application context.
     */
    val workManager: WorkManager = WorkManager.getInstance(application)

    companion object {
        // Maps role codes to labels: 10 is event manager, 5 is instance manager and 1 is
        // attendance manager. Any other code gives null, which String.format then prints as "null"
        // in the title.
        private fun roleName(role: Int): String? {
            return when (role) {
                10 -> ATCApplication.appContext.getString(R.string.title_event_manager_rights)
                5 -> ATCApplication.appContext.getString(R.string.title_instance_manager_rights)
                1 -> ATCApplication.appContext.getString(R.string.attendance_manager)
                else -> null
            }
        }

        @JvmStatic
        fun evaluateEvents(participantsCounts: Map<String, Int>,
                           it3: List<EventQueryItem>,
                           instanceCount: Map<String, Int>,
                           result: MediatorLiveData<List<EventViewRepresentation>>,
                           model: EventsViewModel
        ) {
            Timber.d("Running evaluate")
            if (participantsCounts.entries.size == it3.size && instanceCount.entries.size == it3.size) {
                // Capacity is set to the event count because every event yields exactly one card.
                val list = ArrayList<EventViewRepresentation>(it3.size)
                for (counts in it3) {
                    // The size check does not tie keys to event ids, so if a map has the right
                    // size but lacks this eventId, !! throws NullPointerException.
                    val participantsNr = participantsCounts[counts.eventId]!!
                    val instancesNr = instanceCount[counts.eventId]!!

                    // The cast throws ClassCastException for any SyncMarker that is not a
                    // FirestoreUserRepo.
                    val uid = (model.userRepo as FirestoreUserRepo).uid

                    // Defaults for an owned event: its own name, its stored colour through
                    // getEventColor, and not greyed out.
                    var title = counts.eventItem.name
                    var color = getEventColor(counts.eventItem.color)
                    var greyedOut = false
                    // Titles stay plain for events the user owns. For any other owner the name
                    // gets the role label in parentheses; for example, with role 5 the title
                    // becomes the name followed by the instance-manager label.
                    if (counts.eventItem.shared) {
                        if (counts.eventItem.owner == uid) {
                            // nothing to do
                        } else {                // shared event with someone else
                            // The role is looked up in admins under the key from
                            // encryptedUserMail(). A null admins map throws
                            // NullPointerException, and a missing entry throws WrongDataException.
                            val role =
                                counts.eventItem.admins!![encryptedUserMail()] ?: throw WrongDataException()
                            title =
                                if (role == 10) {
                                    String.format(
                                        "%s (%s)",
                                        counts.eventItem.name, roleName(role)
                                    )
                                } else {
                                    String.format(
                                        "%s (%s)",
                                        counts.eventItem.name, roleName(role)
                                    )
                                }
                        }
                    } else {
                        // Unlike the shared case, an unshared event owned by someone else is also
                        // drawn in color_unset and flagged greyedOut.
                        if (counts.eventItem.owner == uid) {
                            // nothing to do
                        } else {                // not shared, owned by someone else: shown greyed out
                            val role =
                                counts.eventItem.admins!![encryptedUserMail()] ?: throw WrongDataException()
                            title =
                                if (role == 10) {
                                    String.format(
                                        "%s (%s)",
                                        counts.eventItem.name, roleName(role)
                                    )
                                } else {
                                    String.format(
                                        "%s (%s)",
                                        counts.eventItem.name, roleName(role)
                                    )
                                }
                            color = ATCApplication.appContext.getColor(R.color.color_unset)
                            greyedOut = true
                        }
                    }
                    // Shown as the start date, " - ", then the end date, each in medium date
                    // format.
                    val description = formatMediumDate(counts.eventItem.startDate) +
                            " - " +
                            formatMediumDate(counts.eventItem.endDate)
                    list.add(
                        EventViewRepresentation(
                            title,
                            description,
                            counts.eventItem.startDate,
                            color,
                            counts.eventItem.description,
                            counts.eventItem.shared,
                            counts.eventItem.ownerProfilePic,
                            instancesNr,
                            participantsNr,
                            counts.eventItem.logoRef,
                            greyedOut,
                            counts.eventId
                        )
                    )
                }
                // Setting value requires the main thread; the full new list replaces the previous
                // one.
                result.value = list
            }
        }
    }

    /**
     * Each read builds a new LiveData from billingRepository and getNrOfOwnedEvents().
     */
    val subscriptionState: LiveData<AppModeAndNr>
        get() = getAppModeAndNrOfSomething(billingRepository, getNrOfOwnedEvents()).asLiveData()

    val events: LiveData<List<EventQueryItem>>
        // Each read wraps the flow in a new LiveData.
        get() = readEventsRepo.observeAllEvents().asLiveData()

    /**
     * The cards of the user's own and shared events, each with its numbers of instances and
     * participants (EventCountsMapper).
     */
    fun eventsWithCountOverTime(encMail: String): LiveData<List<EventViewRepresentation>> =
        Transformations.switchMap(readEventsRepo.observeEventQueries(encMail).asLiveData(),
            EventCountsMapper(this) as Function<List<EventQueryItem>, LiveData<List<EventViewRepresentation>>>)


}
