package app.attendance.query

/**
 * The repositories the admin console reads through (FirestoreAdminRepo).
 */
interface QueryMarker
