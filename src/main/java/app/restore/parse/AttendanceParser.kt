/*
 * Builds attendance documents for one backup event. It is a task continuation that runs after the
 * instance and participant documents have their keys. Each attendance record's backup ids are
 * translated into document keys through the incoming IdMaps. One attendance map is then emitted
 * for each matching instance of this event. The returned ParseResult carries the same IdMaps
 * forward.
 */
package app.restore.parse

import app.firestore.events.AttendanceUtil
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.dorvarex.atcloud.database.atzmodel.AttendanceDataObject
import timber.log.Timber

class AttendanceParser(eventId: Long, data: AttendanceDataObject) : EventDataParser(eventId, data),
    Continuation<IdMaps, ParseResult>
{
    override fun then(task: Task<IdMaps>): ParseResult
    {
        // If the previous task produced null, ParseResult creates a fresh IdMaps and no rules are
        // added; reading task.result still throws if that task failed.
        val e = ParseResult(task.result)
        if (task.result != null)
        {
            Timber.d("INSTANCES PARSER, event id used: %s", (task.result as IdMaps).eventIdMap[eventId])
            for (attendance in data.attendance)
            {
                val instanceKey = (task.result as IdMaps).instanceKeys[attendance.instanceId]
                val participantKey = (task.result as IdMaps).participantKeys[attendance.participantId]
                // Records whose instance or participant was not created in an earlier step are
                // dropped without notice.
                if (instanceKey == null || participantKey == null) continue
                // Scans every instance for each record (attendance × instances), which confirms
                // the instance belongs to this event before emitting.
                for (instance in data.instances)
                {
                    if (attendance.instanceId == instance.id &&
                        instance.eventId == eventId
                    ) {
                        e.addRules(
                            AttendanceUtil.newAttendanceMap(
                                (task.result as IdMaps).eventIdMap[eventId],
                                instanceKey, participantKey,
                                attendance.status,
                                attendance.note,
                                attendance.isLate
                            )
                        )
                    }
                }
            }
        }
        return e
    }
}
