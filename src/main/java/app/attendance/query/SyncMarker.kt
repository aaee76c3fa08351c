package app.attendance.query

/**
 * The user repository (FirestoreUserRepo, which its callers cast to).
 */
interface SyncMarker
