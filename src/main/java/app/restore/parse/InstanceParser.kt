/*
 * Creates one instance document for each backup instance that belongs to this event. It runs as a
 * task continuation that takes the event key from the incoming IdMaps. Each new instance's
 * document id is recorded in instanceKeys, so a later step such as AttendanceParser can translate
 * backup instance ids.
 */
package app.restore.parse

import app.firestore.events.InstanceUtil
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.dorvarex.atcloud.database.atzmodel.AttendanceDataObject
import com.dorvarex.common.exceptions.UnexpectedBehavior
import org.joda.time.Period
import timber.log.Timber

class InstanceParser(eventId: Long, data: AttendanceDataObject) : EventDataParser(eventId, data),
    Continuation<IdMaps, ParseResult>
{
    override fun then(task: Task<IdMaps>): ParseResult
    {
        // The cast throws if the previous step produced no IdMaps.
        val e = ParseResult(task.result as IdMaps)
        val eventKey = (task.result as IdMaps).eventIdMap[eventId]
        Timber.d("INSTANCES PARSER, event id used: %s", eventKey)
        for (instance in data.instances)
        {
            if (instance.eventId == eventId) {
                val instanceKey: String
                val instanceMap = InstanceUtil.newInstanceMap(
                    eventKey, instance.localDateTime,
                    Period(2, 0, 0, 0), HashSet())
                // Exactly one document per instance is required, because its id becomes the
                // instance key.
                if (instanceMap.size != 1)
                    throw UnexpectedBehavior()
                instanceKey = instanceMap.keys.iterator().next().id
                e.addRules(instanceMap)
                // Mutates the shared IdMaps, which travel onward inside this result.
                e.previousMaps.instanceKeys.put(instance.id, instanceKey)
            }
        }
        return e
    }
}
