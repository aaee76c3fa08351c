/*
 * Keeps the instances whose start lies strictly between the current moment and thirty days ahead,
 * and returns them in input order as a new list. Each item must carry non-empty start and end
 * strings. Otherwise a WrongDataEventException tagged with eventKey stops the whole pass, and no
 * partial list is returned.
 */
package app.events.filter;

import com.dorvarex.common.exceptions.WrongDataEventException;

import app.intent.DateUtilsKt;
import app.attendance.query.InstanceQueryItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.joda.time.LocalDateTime;

import androidx.arch.core.util.Function;

public final class InstanceDateFilter implements Function {
  /**
   * Passed only as the first argument of WrongDataEventException, so it labels errors and plays no
   * part in the filtering.
   */
  public final String eventKey;

  public InstanceDateFilter(String str) {
    this.eventKey = str;
  }

  @Override
  public final Object apply(Object obj) {
    String str = this.eventKey;
    Iterable<InstanceQueryItem> iterable = (List) obj;
    Intrinsics.checkNotNullExpressionValue(iterable, "it");
    ArrayList arrayList = new ArrayList();
    for (Object next : iterable) {
      // The window is rebuilt for every item, so on a long list later items are measured against a
      // slightly later moment.
      LocalDateTime now = new LocalDateTime();
      LocalDateTime inThirtyDays = new LocalDateTime().plusDays(30);
      InstanceQueryItem instanceQueryItem = (InstanceQueryItem) next;
      // The start check runs first, so an item missing both dates reports only the missing start.
      if (Intrinsics.areEqual("", instanceQueryItem.instanceItem.getStartDateTime())) {
        throw new WrongDataEventException(str, "Instance " + instanceQueryItem.instanceId + " without start date");
      } else if (Intrinsics.areEqual("", instanceQueryItem.instanceItem.getEndDateTime())) {
        throw new WrongDataEventException(str, "Instance " + instanceQueryItem.instanceId + " without end date");
      } else if (DateUtilsKt.parseDateTime(instanceQueryItem.instanceItem.getStartDateTime()).isAfter(now) && DateUtilsKt.parseDateTime(instanceQueryItem.instanceItem.getStartDateTime()).isBefore(inThirtyDays)) {
        arrayList.add(next);
      }
    }
    return arrayList;
  }
}
