package com.dorvarex.atcloud.livedata.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import androidx.work.WorkManager
import com.l4digital.fastscroll.R as FastscrollR
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.application.ATCApplication
import com.dorvarex.common.exceptions.WrongDataException
import app.event.ui.EventViewRepresentation
import app.atcloud.core.ui.events.getEventColor
import app.atcloud.common.util.formatMediumDate
import app.livedata.models.AppModeAndNr
import app.livedata.models.AttendanceCountContinuation
import app.livedata.models.NrOfOwnedEventsContinuation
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
    val workManager: WorkManager = WorkManager.getInstance(application)

    companion object {
        // Maps a role level (10, 5 or 1) to its label. Any other level gives null, which
        // String.format prints as "null".
        private fun roleName(role: Int): String? {
            return when (role) {
                10 -> ATCApplication.getAppContext().getString(R.string.title_event_manager_rights)
                5 -> ATCApplication.getAppContext().getString(R.string.title_instance_manager_rights)
                1 -> ATCApplication.getAppContext().getString(R.string.attendance_manager)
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
                val list = ArrayList<EventViewRepresentation>(it3.size)
                for (counts in it3) {
                    val participantsNr = participantsCounts[counts.eventId]!!
                    val instancesNr = instanceCount[counts.eventId]!!

                    // The uid is fetched once per event. The cast throws unless userRepo is a
                    // FirestoreUserRepo.
                    val uid = (model.userRepo as FirestoreUserRepo).getUid()

                    var title = counts.eventItem.name
                    var color = getEventColor(counts.eventItem.color)
                    var greyedOut = false
                    if (counts.eventItem.shared) {
                        if (counts.eventItem.owner == uid) {
                            // nothing to do
                        } else {                // shared event with someone else
                            // The role is looked up in admins under the key from
                            // FastscrollR.dimen.k(). A null admins map throws
                            // NullPointerException, and a missing entry throws WrongDataException.
                            val role =
                                counts.eventItem.admins!![FastscrollR.dimen.k()] ?: throw WrongDataException()
                            // Gives "name (role label)". For example, "Yoga" with role 5 becomes
                            // "Yoga (" + instance-manager label + ")".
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
                        if (counts.eventItem.owner == uid) {
                            // nothing to do
                        } else {                // not shared, owned by someone else: shown greyed out
                            val role =
                                counts.eventItem.admins!![FastscrollR.dimen.k()] ?: throw WrongDataException()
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
                            // Only unshared events owned by someone else are greyed out and lose
                            // their colour. Shared ones keep their event colour.
                            color = R.color.color_unset
                            greyedOut = true
                        }
                    }
                    // Medium-format start and end dates joined by " - ".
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
                // setValue must run on the main thread and notifies observers at once.
                result.value = list
            }
        }
    }

    /**
     * The count of owned events feeds the attendance-count continuation, which combines it with
     * billing state.
     */
    fun getSubscriptionState(): LiveData<AppModeAndNr> =
        flow(
            AttendanceCountContinuation(
                billingRepository,
                flow(NrOfOwnedEventsContinuation(this))
            )
        ).asLiveData()

    fun getEvents(): LiveData<List<EventQueryItem>> {
        // Each call wraps the flow in a new LiveData.
        return  readEventsRepo.observeAllEvents().asLiveData()
    }


}
