/*
 * androidx Function that counts the attendance entries belonging to one participant key that are
 * flagged late, and returns the count as a boxed Integer.
 */
package app.livedata.models;

import app.attendance.query.AttendanceQueryItem;



import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.arch.core.util.Function;

public final class ParticipantLateCounter implements Function {
    public final String participantKey;

    public ParticipantLateCounter(String str) {
        this.participantKey = str;
    }

    @Override
    public final Object apply(Object obj) {
        String str = this.participantKey;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(str, "$participantKey");
        Intrinsics.checkNotNullParameter(list, "it");
        ArrayList matches = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            AttendanceQueryItem attendanceQueryItem = (AttendanceQueryItem) next;
            // The key match and the late flag must both hold. Example: for key A, the entries (A,
            // late), (A, on time) and (B, late) give 1.
            if (Intrinsics.areEqual(attendanceQueryItem.attendanceItem.getParticipantKey(), str) && attendanceQueryItem.attendanceItem.getLate()) {
                matches.add(next);
            }
        }
        // Matching items are collected only so they can be counted; an empty list gives 0.
        return matches.size();
    }
}
