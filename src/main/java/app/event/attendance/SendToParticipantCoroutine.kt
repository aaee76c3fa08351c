/*
 * Loads one participant of an event, stores it in the view model, and sets the model's channel
 * mode and error code according to which contact details the participant has.
 */
package app.event.attendance

import com.dorvarex.atcloud.features.shared.SendMessageFragmentViewModel
import kotlinx.coroutines.flow.first
import timber.log.Timber

suspend fun SendToParticipantCoroutine(
        model: SendMessageFragmentViewModel,
        eventId: String,
        participantId: String
) {
    // Only the first emitted participant is handled
    model.participantsRepo.getParticipant(eventId, participantId).first { participant ->
        model.putParticipant(participantId, participant)
        Timber.d("Found participant: %s", participant.name)

        val hasTelephone = !participant.telephone.isNullOrEmpty()
        val hasMail = !participant.mail.isNullOrEmpty()

        // With both mail and telephone, the code is set to 0 and no channel mode is chosen. With
        // neither, errorCode is left unchanged and only eventName receives a message.
        if (hasMail && hasTelephone) {
            model.errorCode.value = 0;
        } else if (hasMail) {
            model.selectChannelMode(1);
            model.errorCode.value = 2;
        } else if (hasTelephone) {
            model.selectChannelMode(2);
            model.errorCode.value = 1;
        } else {
            model.eventName.value = "Participant has no mail address or phone number information";
        }
        true
    }
}
