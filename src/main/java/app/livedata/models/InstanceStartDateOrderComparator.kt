/*
 * Sorts InstanceQueryItem values by ascending start date-time; any non-InstanceQueryItem argument
 * throws ClassCastException at the cast.
 */
package app.livedata.models

import app.attendance.query.InstanceQueryItem

class InstanceStartDateOrderComparator<T> : Comparator<T>{

    override fun compare(instance1: T, instance2: T): Int {
        return compareValues((instance1 as InstanceQueryItem).instanceItem.startDateTime, (instance2 as InstanceQueryItem).instanceItem.startDateTime)
    }
}
