/*
 * Returns a new list of the attendance records whose instance key equals instanceKey, in input
 * order and regardless of status. An empty or unmatched list yields an empty list. The counters in
 * this package apply the same key test plus a status check.
 */
package app.livedata.models;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.attendance.query.AttendanceQueryItem;
import kotlin.jvm.internal.Intrinsics;
import androidx.arch.core.util.Function;


public final class InstanceFilter implements Function {
  public final String instanceKey;

  public InstanceFilter(String str) {
    this.instanceKey = str;
  }

  @Override
  public final Object apply(Object obj) {
    String str = this.instanceKey;
    Iterable iterable = (List) obj;
    Intrinsics.checkNotNullParameter(str, "$instanceKey");
    Intrinsics.checkNotNullParameter(iterable, "it");
    Collection arrayList = new ArrayList();
    for (Object next : iterable) {
      // Each element is cast to AttendanceQueryItem, so a list of another type fails here.
      if (Intrinsics.areEqual(((AttendanceQueryItem) next).attendanceItem.getInstanceKey(), str)) {
        arrayList.add(next);
      }
    }
    return (List) arrayList;
  }
}
