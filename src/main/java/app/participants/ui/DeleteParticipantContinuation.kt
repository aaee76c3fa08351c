/*
 * Suspends while the shared event view model deletes the participant with the given key.
 */
package app.participants.ui

import com.dorvarex.atcloud.features.participants.ParticipantsOverviewFragment

suspend fun ParticipantsOverviewFragment.deleteParticipant(participantKey: String) {
            sharedEventViewModel.deleteParticipant(participantKey)
}
