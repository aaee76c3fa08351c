package app.event.attendance

import app.attendance.query.EventQueryItem
import app.attendance.query.ParticipantQueryItem
import com.dorvarex.atcloud.features.shared.SendMessageFragmentViewModel

/**
 * Puts the participants of every event into the view model. A participant enrolled in several
 * events is put once for each of those events.
 */
class SendMessageToAllEventsCoroutine(private val viewModel: SendMessageFragmentViewModel) {
    suspend operator fun invoke() {
        val events: MutableList<EventQueryItem> = f.l.a.b.a0(viewModel.readEventsRepo.observeAllEvents())
        for (event in events) {
            val participants: MutableList<ParticipantQueryItem> = f.l.a.b.a0(viewModel.participantsRepo.getParticipants(event.eventId))
            for (participant in participants) {
                viewModel.putParticipant(participant.participantId, participant.participantItem)
            }
        }
    }
}
