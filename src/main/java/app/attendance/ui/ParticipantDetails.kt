package app.attendance.ui

/**
 * Display data for one participant; thumbnailref may be null.
 */
data class ParticipantDetails(
    val participantName: String,
    val participantActive: Boolean,
    val thumbnailref: String?
)
