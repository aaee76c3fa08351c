/*
 * Holds one event row's display values, and equality covers all twelve fields while key alone
 * identifies the row.
 */
package app.event.ui

data class EventViewRepresentation(
    val eventName: String,
    val period: String,
    val startDateString: String,
    val eventBackgroundColor: Int,
    val description: String?,
    val eventShared: Boolean,
    val ownerThumbnail: String?,
    val nrOfInstances: Int,
    val nrOfParticipants: Int,
    val eventLogo: String?,
    val inactive: Boolean,
    val key: String
)
