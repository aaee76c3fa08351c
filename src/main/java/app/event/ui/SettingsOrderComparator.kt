/*
 * Orders event list items either by name or by start date string, depending on the stored sort
 * preference. The preference is read again for each element of every comparison.
 */
package app.event.ui

import com.dorvarex.atcloud.features.navpane.SettingsFragment
import java.util.Comparator

class SettingsOrderComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // sort method 0 compares the event names, any other the start dates
        val s1 = if (SettingsFragment.PreferenceHelper.getEventSortMethod() == 0) (o1 as EventViewRepresentation).eventName else (o1 as EventViewRepresentation).startDateString
        val s2 = if (SettingsFragment.PreferenceHelper.getEventSortMethod() == 0) (o2 as EventViewRepresentation).eventName else (o2 as EventViewRepresentation).startDateString
        // The strings compare lexically, and compareValues places a null string before any
        // non-null one.
        return compareValues(s1, s2)
    }
}
