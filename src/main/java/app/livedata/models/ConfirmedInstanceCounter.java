/*
 * Counts the attendance records for instanceKey whose status is 2 or higher, and returns the count
 * as an Integer. Records for other instances are ignored, and an empty list yields 0.
 */
package app.livedata.models;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.attendance.query.AttendanceQueryItem;
import kotlin.jvm.internal.Intrinsics;
import androidx.arch.core.util.Function;


public final class ConfirmedInstanceCounter implements Function {
  public final String instanceKey;

  public ConfirmedInstanceCounter(String str) {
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
      boolean matches = false;
      // Any status from 2 upward counts. Statuses 1, 2 and 5 for this instance give 2, while
      // AcceptedInstanceCounter would give 1 for the same list.
      if (Intrinsics.areEqual(attendanceQueryItem.attendanceItem.getInstanceKey(), str) && attendanceQueryItem.attendanceItem.getStatus() >= 2) {
        matches = true;
      }
      if (matches) {
        arrayList.add(next);
      }
    }
    return Integer.valueOf(((List) arrayList).size());
  }
}
