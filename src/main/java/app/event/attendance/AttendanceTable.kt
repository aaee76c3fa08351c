/*
 * Answers attendance queries for one event from three key-indexed bidirectional maps holding
 * participants, instances and attendance records. A participant or instance is turned into its key
 * through the inverse map, and then every attendance record is scanned for matching participantKey
 * and instanceKey fields. The counting and mark methods call findAttendance once per participant
 * or instance. They therefore throw IncompleteDataException whenever any needed cell is absent.
 * Summaries feed the matching records into a fresh AttendanceCounter.
 */
package app.event.attendance

import com.dorvarex.atcloud.database.model.Attendance
import com.dorvarex.atcloud.database.model.Event
import com.dorvarex.atcloud.database.model.Instance
import com.dorvarex.atcloud.database.model.Participant
import com.dorvarex.common.exceptions.IncompleteDataException
import com.google.common.collect.BiMap
import java.util.Arrays

/**
 * A table of participant attendance at each instance of an event.
 */
class AttendanceTable(
        private val mEventInfo: Event,
        private val mAttendance: BiMap<String, Attendance>,
        private val mParticipants: BiMap<String, UniqueParticipant>,
        private val mInstances: BiMap<String, Instance>,
        private val mEventKey: String) {

    /**
     * Finds the record by a linear scan of all records and returns the first match in key
     * iteration order. The participant is matched by equality against the participant wrapped in
     * each UniqueParticipant, and first throws NoSuchElementException when none matches.
     */
    fun findAttendance(participant: Participant, instance: Instance): Attendance {
        val uniqueParticipant: UniqueParticipant = mParticipants.values.first { it.participant == participant }
        val participantKey = mParticipants.inverse().get(uniqueParticipant)
        val instanceKey = mInstances.inverse().get(instance)

        // iterate over the attendance keys
        for (attendanceKey in mAttendance.keys) {
            // get the attendance stored under this key
            if (mAttendance.containsKey(attendanceKey)) {
                val attendance: Attendance = mAttendance[attendanceKey]!!
                if (attendance.participantKey == participantKey && attendance.instanceKey == instanceKey) {
                    return attendance
                }
            }
        }
        // Reached when no record carries both keys.
        throw IncompleteDataException("There is no attendance for participant: ($participantKey) in instance ($instanceKey) of event: $mEventKey")
    }

    /**
     * Collects every record whose instanceKey equals the key of the given instance. The HashSet
     * merges records that are equal, and the result is empty when nothing matches.
     */
    fun attendancesForInstance(instance: Instance): Set<Attendance> {
        val result: MutableSet<Attendance> = HashSet()
        val instanceKey = mInstances.inverse().get(instance)

        // iterate over the attendance keys
        for (attendanceKey in mAttendance.keys) {
            // get the attendance stored under this key
            val attendance: Attendance = mAttendance[attendanceKey]!!
            if (attendance.instanceKey == instanceKey) {
                result.add(attendance)
            }
        }
        return result
    }

    /**
     * Counts the instances where the participant's record has a component3() equal to status. It
     * runs one findAttendance scan per instance, so it throws if any instance lacks a record for
     * this participant.
     */
    fun countWithStatus(participant: Participant, status: Int): Int {
        var executed = 0
        for (instance in instances.values) {
            if (findAttendance(participant, instance).component3() == status) {
                executed++
            }
        }
        return executed
    }

    fun buildInstanceSummary(instance: Instance): AttendanceCounter {
        val summary = AttendanceCounter()
        for (attendance: Attendance in attendancesForInstance(instance)) {
            summary.count(attendance)
        }
        return summary
    }

    /**
     * Filters records by participant only, across all instances. Because it uses firstOrNull, an
     * unknown participant does not throw at this step, unlike findAttendance.
     */
    fun buildParticipantSummary(participant: Participant): AttendanceCounter {
        val summary = AttendanceCounter()
        val attendancesSet: MutableSet<Attendance> = HashSet()
        val uniqueParticipant: UniqueParticipant? = mParticipants.values.firstOrNull { it.participant == participant }
        val participantKey = mParticipants.inverse().get(uniqueParticipant)
        // iterate over the attendance keys
        for (attendanceKey in mAttendance.keys) {
            // get the attendance stored under this key
            if (mAttendance.containsKey(attendanceKey)) {
                val attendance: Attendance = mAttendance[attendanceKey]!!
                if (attendance.participantKey == participantKey) {
                    attendancesSet.add(attendance)
                }
            }
        }
        for (attendance: Attendance in attendancesSet) {
            summary.count(attendance)
        }
        return summary
    }

    val eventName get() = mEventInfo.name

    val instances: Map<String, Instance> get() = mInstances
    fun toInstanceArray(): Array<Instance> {
        return mInstances.values.toTypedArray()
    }
    /**
     * Sorts a fresh copy with InstanceStartComparator, so mInstances is never reordered.
     */
    fun getSortedInstances(): Array<Instance> {
        val arr: Array<Instance> = toInstanceArray()
        Arrays.sort(arr, InstanceStartComparator.INSTANCE)
        return arr
    }
    /**
     * Runs a full findAttendance scan for each participant, so the cost grows with participants
     * times records. A missing cell throws IncompleteDataException.
     */
    fun countLateForInstance(instance: Instance): Int {
        var executed = 0
        for (unique in mParticipants.values) {
            if (findAttendance(unique.participant, instance).late) {
                executed++
            }
        }
        return executed
    }

    fun countLateForParticipant(participant: Participant): Int {
        var executed = 0
        for (instance in instances.values) {
            if (findAttendance(participant, instance).late) {
                executed++
            }
        }
        return executed
    }

    /**
     * Returns "X" when the stored status matches the requested column, and otherwise an empty
     * string. For example, requesting 2 with a stored 4 gives "X", while requesting 3 with a
     * stored 4 gives "".
     */
    fun statusMarkFor(participant: Participant, instance: Instance, status: Int): String {
        val attendance: Attendance = findAttendance(participant, instance)
        val att = attendance.status
        // status 2 is also marked for the statuses 3, 4 and 5
        return if (status == 2 && (att == 5 || att == 4 || att == 3)) {
            "X"
        } else if (att == status) {
            "X"
        } else ""
    }
    fun lateMarkFor(participant: Participant, instance: Instance): String {
        val attendance = findAttendance(participant, instance)
        if (attendance!!.late) return "X"
        return ""
    }

    /**
     * Builds a new key-to-participant map on every access, so the returned values are a snapshot
     * rather than a live view.
     */
    val participants: Collection<Participant> get() {
        return mParticipants.mapValues { obj: Map.Entry<String, UniqueParticipant> -> obj.value.participant }.values
    }

    fun toParticipantArray(): Array<Participant> {
        return mParticipants.mapValues { obj: Map.Entry<String, UniqueParticipant> -> obj.value.participant }.values.toTypedArray()
    }

    /**
     * Reports only the counts, one per line, followed by a dashed separator.
     */
    override fun toString(): String {
        val TAB = "\n"
        return (AttendanceTable::class.java.name + ", for event " + mEventKey + TAB
                + "instances    : " + mInstances.size + TAB
                + "participants : " + mParticipants.size + TAB
                + "attendance   : " + mAttendance.size + TAB
                + "-----------------------------------------------------------------")
    }
}
