/*
 * Loads one event's name and participants into the send-message view model and, when an instance
 * key is given, also that instance's attendance. Each flow is read once, through its first
 * emission.
 */
package app.event.attendance

import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.application.ATCApplication
import com.dorvarex.atcloud.database.model.Event
import com.dorvarex.atcloud.features.shared.SendMessageFragmentViewModel
import app.attendance.query.ParticipantQueryItem
import app.cloud.listeners.FirestoreAttendanceRepo
import app.cloud.listeners.attendanceForInstance
import kotlinx.coroutines.flow.first

class SendMessageToSingleEventCoroutine(private val viewModel: SendMessageFragmentViewModel, private val eventKey: String, private val instanceKey: String?) {
    suspend operator fun invoke() {
        val event: Event = viewModel.readEventsRepo.observeEvent(eventKey).first()
        // Set before participants load, so the name is available even when the list is empty.
        viewModel.selectedEventName = event.name
        val participants: List<ParticipantQueryItem> = viewModel.participantsRepo.getParticipants(eventKey).first()
        if (participants.isEmpty()) {
            // With no participants, the screen title shows the no-participants text instead.
            viewModel.eventName.value = ATCApplication.appContext.getString(R.string.title_no_participants)
        } else {
            for (participant in participants) {
                viewModel.putParticipant(participant.participantId, participant.participantItem)
            }
        }
        if (null != instanceKey) {
            // only keep participants with attendance for this instance
            attendanceForInstance(eventKey, instanceKey).first {
                for (item in it) {
                    // Attendance is stored by participant key, so a later item for the same
                    // participant replaces an earlier one.
                    viewModel.attendances[item.attendanceItem.participantKey] = item.attendanceItem
                    viewModel.filterByAttendance = true
                    // Visibility is recomputed after each item, not once at the end.
                    viewModel.updateVisibleParticipants()
                }
                true
            }
        }
    }
}
