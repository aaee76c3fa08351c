package app.livedata.models;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.attendance.query.AttendanceQueryItem;

import p.j.c.j_2;

/**
 * Keeps only attendance rows whose instanceKey equals the given key, in input order. Unlike the
 * counters, status is not checked.
 */
public final class InstanceFilter implements l.c.a.c.a {
  public final String instanceKey;

  public InstanceFilter(String str) {
    this.instanceKey = str;
  }

  @Override
  public final Object a(Object obj) {
    String str = this.instanceKey;
    Iterable iterable = (List) obj;
    j_2.e(str, "$instanceKey");
    j_2.e(iterable, "it");
    Collection arrayList = new ArrayList();
    for (Object next : iterable) {
      if (j_2.a(((AttendanceQueryItem) next).attendanceItem.getInstanceKey(), str)) {
        arrayList.add(next);
      }
    }
    return (List) arrayList;
  }
}
