package app.attendance.query

/**
 * The fields of a participant to add to an event.
 */
data class CreateParticipantArgs(
    val name: String,
    val address: String,
    val business: String,
    val jobTitle: String,
    val mail: String,
    val note: String = "",
    val telephone: String = "",
    val thumbnailRef: String? = null
)
