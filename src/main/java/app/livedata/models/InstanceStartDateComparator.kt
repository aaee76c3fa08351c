/*
 * Orders InstanceQueryItem values ascending by start date-time; any other argument type throws
 * ClassCastException at the cast.
 */
package app.livedata.models

import app.attendance.query.InstanceQueryItem

class InstanceStartDateComparator<T> : Comparator<T>{

    override fun compare(instance1: T, instance2: T): Int {
        return compareValues((instance1 as InstanceQueryItem).instanceItem.startDateTime, (instance2 as InstanceQueryItem).instanceItem.startDateTime)
    }

}
