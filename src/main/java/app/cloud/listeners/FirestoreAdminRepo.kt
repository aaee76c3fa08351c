package app.cloud.listeners

import app.attendance.query.CacheMarker
import app.attendance.query.EventQueries
import app.attendance.query.InstanceRepository
import app.attendance.query.ParticipantRepository
import app.attendance.query.QueryMarker

/**
 * Firestore backed QueryMarker
 */
class FirestoreAdminRepo(
        val editEvent: EventQueries,
        val attendanceRepo: CacheMarker,
        val instancesRepo: InstanceRepository,
        val participantsRepo: ParticipantRepository
) : QueryMarker
