/*
 * Bundles lists of events, instances, participations and attendance, each created empty in the
 * constructor. The getters return the live lists, so callers fill and read the object through
 * them.
 */
package com.dorvarex.atcloud.database.atzmodel;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds Attendance data
 */
@Keep
public class AttendanceDataObject {

    /**
     * The list fields are final and never replaced, so only their contents change.
     */
    private final List<Event> events;
    private final List<Instance> instances;
    private final List<Participation> participation;
    private final List<Attendance> attendance;

    public AttendanceDataObject() {
        events = new ArrayList<>();
        instances = new ArrayList<>();
        participation = new ArrayList<>();
        attendance = new ArrayList<>();
    }

    public List<Attendance> getAttendance() {
        return attendance;
    }
    public List<Event> getEvents() {
        return events;
    }
    public List<Instance> getInstances() {
        return instances;
    }
    public List<Participation> getParticipations() {
        return participation;
    }
}
