package app.attendance.query

/**
 * A stored document's content with its document id.
 */
open class QueryItem<T>(val item: T, val id: String)
