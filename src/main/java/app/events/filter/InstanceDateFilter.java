package app.events.filter;

import com.dorvarex.common.exceptions.WrongDataEventException;

import app.intent.DateUtilsKt;
import app.attendance.query.InstanceQueryItem;

import java.util.ArrayList;
import java.util.List;

import p.j.c.j_2;

import t.c.a.l_2;

/**
 * Keeps instances whose parsed start passes both checks against now and inThirtyDays. Both
 * reference times are rebuilt for every item.
 */
public final class InstanceDateFilter implements l.c.a.c.a {
  public final String eventKey;

  public InstanceDateFilter(String str) {
    this.eventKey = str;
  }

  @Override
  public final Object a(Object obj) {
    String str = this.eventKey;
    Iterable<InstanceQueryItem> iterable = (List) obj;
    j_2.d(iterable, "it");
    ArrayList arrayList = new ArrayList();
    for (Object next : iterable) {
      l_2 now = new l_2();
      l_2 inThirtyDays = new l_2().D(30);
      InstanceQueryItem instanceQueryItem = (InstanceQueryItem) next;
      // An empty start or end string aborts the whole filter rather than skipping the item. The
      // exception carries eventKey and the instance id. The end date is never parsed.
      if (j_2.a("", instanceQueryItem.instanceItem.getStartDateTime())) {
        throw new WrongDataEventException(str, "Instance " + instanceQueryItem.instanceId + " without start date");
      } else if (j_2.a("", instanceQueryItem.instanceItem.getEndDateTime())) {
        throw new WrongDataEventException(str, "Instance " + instanceQueryItem.instanceId + " without end date");
      } else if (DateUtilsKt.parseDateTime(instanceQueryItem.instanceItem.getStartDateTime()).h(now) && DateUtilsKt.parseDateTime(instanceQueryItem.instanceItem.getStartDateTime()).k(inThirtyDays)) {
        arrayList.add(next);
      }
    }
    return arrayList;
  }
}
