/*
 * Loads participants from every event into the send-message view model. It takes only the first
 * emission of each flow, and events are handled one after another.
 */
package app.event.attendance

import app.attendance.query.EventQueryItem
import app.attendance.query.ParticipantQueryItem
import com.dorvarex.atcloud.features.shared.SendMessageFragmentViewModel
import kotlinx.coroutines.flow.first

class SendMessageToAllEventsCoroutine(private val viewModel: SendMessageFragmentViewModel) {
    suspend operator fun invoke() {
        // Takes the current event list once, without observing later changes.
        val events: List<EventQueryItem> = viewModel.readEventsRepo.observeAllEvents().first()
        for (event in events) {
            val participants: List<ParticipantQueryItem> = viewModel.participantsRepo.getParticipants(event.eventId).first()
            for (participant in participants) {
                viewModel.putParticipant(participant.participantId, participant.participantItem)
            }
        }
    }
}
