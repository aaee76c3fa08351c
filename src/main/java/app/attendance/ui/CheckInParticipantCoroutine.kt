/*
 * Wraps the name in a new Participant, converts it through the shared event view model and saves
 * it as a one-element list, with false as the second argument.
 */
package app.attendance.ui

import com.dorvarex.atcloud.database.model.Participant
import com.dorvarex.atcloud.features.instances.RegisterAttendanceFragment

suspend fun RegisterAttendanceFragment.checkInParticipant(participantName: String) {
    sharedEventViewModel.saveParticipants(listOf(sharedEventViewModel.toParticipantData(Participant(participantName))), false)
}
