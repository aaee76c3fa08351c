/*
 * Immutable display model of one participant. Its key identifies the row across list updates, and
 * data-class equality compares every field.
 */
package app.participants.ui

data class ParticipantViewRepresentation constructor(
        val participantName: String,
        val phoneNr: String,
        val mail: String, val address: String, val company: String,
        val jobTitle: String,
        val note: String, val activated: Boolean,
        val nrOfLates: Int,
        val nrOfIns: Int, val nrOfOuts: Int,
        val thumbnailRef: String,
        val key: String
)
