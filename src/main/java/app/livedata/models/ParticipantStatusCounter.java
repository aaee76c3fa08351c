package app.livedata.models;

import app.attendance.query.AttendanceQueryItem;

import l.c.a.c.a;

import p.j.c.j_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Counts the attendance items in the list that match participantKey and have a status of 2 or
 * higher. An empty list adds nothing.
 */
public final class ParticipantStatusCounter implements a {
    public final String participantKey;

    public ParticipantStatusCounter(String str) {
        this.participantKey = str;
    }

    @Override
    public final Object a(Object obj) {
        String str = this.participantKey;
        List list = (List) obj;
        ArrayList matches = f.b.b.a.a.O(str, "$participantKey", list, "it");
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // Any element that is not an AttendanceQueryItem throws ClassCastException here, so
            // mixed lists cannot be counted.
            AttendanceQueryItem attendanceQueryItem = (AttendanceQueryItem) next;
            if (j_2.a(attendanceQueryItem.attendanceItem.getParticipantKey(), str) && attendanceQueryItem.attendanceItem.getStatus() >= 2) {
                matches.add(next);
            }
        }
        return matches.size();
    }
}
