package app.livedata.models;

import app.attendance.query.AttendanceQueryItem;

import l.c.a.c.a;

import p.j.c.j_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Counts the items in the list that match participantKey and have getLate() true. The filter and
 * cast rules are the same as in ParticipantStatusCounter.
 */
public final class ParticipantLateCounter implements a {
    public final String participantKey;

    public ParticipantLateCounter(String str) {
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
            // Any element that is not an AttendanceQueryItem throws ClassCastException here.
            AttendanceQueryItem attendanceQueryItem = (AttendanceQueryItem) next;
            if (j_2.a(attendanceQueryItem.attendanceItem.getParticipantKey(), str) && attendanceQueryItem.attendanceItem.getLate()) {
                matches.add(next);
            }
        }
        return matches.size();
    }
}
