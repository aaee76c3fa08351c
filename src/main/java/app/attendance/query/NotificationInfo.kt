package app.attendance.query

/**
 * An instance to remind of: its event, its key and its start (12-digit date-time).
 */
data class NotificationInfo(val eventKey: String, val instanceKey: String, val startDateTime: String)
