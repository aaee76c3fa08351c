package app.attendance.ui

/**
 * Display data for one participant; thumbnailRef may be null.
 */
data class ParticipantDetails(
    val participantName: String,
    val participantActive: Boolean,
    val thumbnailRef: String?
)
