/*
 * Builds one EventDetails for an event by awaiting the first value of each repository flow in
 * sequence, so each read suspends until its flow emits, then emits the filled object once to the
 * collector.
 */
package app.cloud.listeners

import app.attendance.query.EventDetails
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

@OptIn(ExperimentalCoroutinesApi::class)
suspend fun FlowCollector<EventDetails>.exportEventData(repo: FirestoreAdminRepo, eventKey: String) {
    val allData = EventDetails()
    allData.participantsMap = repo.participantsRepo.getParticipants(eventKey).first()
    allData.event = repo.editEvent.observeEvent(eventKey).first()
    allData.instanceMap = repo.instancesRepo.observeInstanceQueries(eventKey).first()
    // The cast throws ClassCastException if attendanceRepo holds any other CacheMarker.
    allData.attendanceMap = (repo.attendanceRepo as FirestoreAttendanceRepo).getAttendances(eventKey).first()
    // participants are read a second time before emitting
    allData.participantsMap = repo.participantsRepo.getParticipants(eventKey).first()
    emit(allData)
}
