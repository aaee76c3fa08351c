/*
 * Function that counts the attendance entries for one participant key whose status value is 2 or
 * higher, and returns the count as an Integer.
 */
package app.livedata.models;

import app.attendance.query.AttendanceQueryItem;



import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.arch.core.util.Function;

public final class ParticipantStatusCounter implements Function {
    public final String participantKey;

    public ParticipantStatusCounter(String str) {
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
            // Example: for key A, entries (A, status 1), (A, 2), (A, 3) and (B, 4) give 2; status
            // values below 2 and entries for other participants are skipped.
            if (Intrinsics.areEqual(attendanceQueryItem.attendanceItem.getParticipantKey(), str) && attendanceQueryItem.attendanceItem.getStatus() >= 2) {
                matches.add(next);
            }
        }
        // An empty list yields 0; a null list fails the check above before any counting.
        return matches.size();
    }
}
