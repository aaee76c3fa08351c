/*
 * Orders Instance objects by start time by parsing each getStartDateTime string with
 * DateUtilsKt.parseDate and comparing the results. The comparator keeps no state, so the one
 * INSTANCE can be shared.
 */
package app.event.attendance;

import app.intent.DateUtilsKt;

import com.dorvarex.atcloud.database.model.Instance;

import java.util.Comparator;

public final class InstanceStartComparator implements Comparator {
    public static final InstanceStartComparator INSTANCE = new InstanceStartComparator();

    @Override
    public final int compare(Object o, Object o1) {
        Instance instance = (Instance) o;
        Instance instance2 = (Instance) o1;
        return DateUtilsKt.parseDate(instance.getStartDateTime()).compareTo(DateUtilsKt.parseDate(instance2.getStartDateTime()));
    }
}
