/*
 * Base for parsers holding one backup event id and the parsed backup.
 */
package app.restore.parse

import com.dorvarex.atcloud.database.atzmodel.AttendanceDataObject

abstract class EventDataParser(val eventId: Long, val data: AttendanceDataObject)
