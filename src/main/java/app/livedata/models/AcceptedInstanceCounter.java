/*
 * Counts the attendance records that belong to instanceKey and have status 1, and returns the
 * count as an Integer. Records for other instances or with any other status are skipped, and an
 * empty list gives 0.
 */
package app.livedata.models;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.attendance.query.AttendanceQueryItem;
import kotlin.jvm.internal.Intrinsics;
import androidx.arch.core.util.Function;


public final class AcceptedInstanceCounter implements Function {
  public final String instanceKey;

  public AcceptedInstanceCounter(String str) {
    this.instanceKey = str;
  }

  @Override
  public final Object apply(Object obj) {
    String str = this.instanceKey;
    Iterable<AttendanceQueryItem> iterable = (List) obj;
    Intrinsics.checkNotNullParameter(str, "$instanceKey");
    Intrinsics.checkNotNullParameter(iterable, "it");
    Collection arrayList = new ArrayList();
    for (AttendanceQueryItem next : iterable) {
      AttendanceQueryItem attendanceQueryItem = next;
      // Status must equal 1 exactly. ConfirmedInstanceCounter counts status 2 and above, so no
      // record is counted by both.
      if (Intrinsics.areEqual(attendanceQueryItem.attendanceItem.getInstanceKey(), str) && attendanceQueryItem.attendanceItem.getStatus() == 1) {
        arrayList.add(next);
      }
    }
    return Integer.valueOf(((List) arrayList).size());
  }
}
