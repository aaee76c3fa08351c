/*
 * Immutable list row for one instance; its generated equality drives the diff callback's content
 * check.
 */
package app.attendance.ui

data class InstanceViewRepresentation(
    val title: String,
    val startField: String,
    val endField: String,
    val nrOfParticipants: Int,
    val nrOfIn: Int,
    val nrOfOut: Int,
    val note: String,
    val key: String
)
