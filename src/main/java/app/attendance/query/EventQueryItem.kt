/*
 * Pairs an event with its document id, as Java fields.
 */
package app.attendance.query

import com.dorvarex.atcloud.database.model.Event

class EventQueryItem(@JvmField val eventItem: Event, @JvmField val eventId: String) :
    QueryItem<Event>(eventItem, eventId)
