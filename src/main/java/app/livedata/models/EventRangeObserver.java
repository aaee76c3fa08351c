package app.livedata.models;

import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel;

import app.intent.DateUtilsKt;
import app.attendance.query.InstanceQueryItem;

import java.util.List;
import java.util.NoSuchElementException;

import p.j.c.j_2;

import t.c.a.k_2;

/**
 * Takes startNotLaterThan from the first item's start and endNotEarlierThan from the last item's
 * end. The list order alone decides the bounds.
 */
public final class EventRangeObserver implements l.t.g0 {
  public final SharedEventViewModel.EventSettingsResult current;
  public final l.t.d0 result;

  public EventRangeObserver(SharedEventViewModel.EventSettingsResult eventSettingsResult, l.t.d0 resultData) {
    this.current = eventSettingsResult;
    this.result = resultData;
  }

  @Override
  public final void a(Object obj) {
    SharedEventViewModel.EventSettingsResult eventSettingsResult = this.current;
    l.t.f0 resultData = this.result;
    List<InstanceQueryItem> list = (List) obj;
    j_2.e(eventSettingsResult, "$current");
    j_2.e(resultData, "$result");
    j_2.d(list, "value");
    if (!list.isEmpty()) {
      k_2 startNotLaterThan = DateUtilsKt.parseDate(((InstanceQueryItem) p.g.c.b(list)).instanceItem.getStartDateTime());
      j_2.e(startNotLaterThan, "<set-?>");
      eventSettingsResult.startNotLaterThan = startNotLaterThan;
      j_2.e(list, "$this$last");
      if (list.isEmpty()) {
        throw new NoSuchElementException("List is empty.");
      }
      j_2.e(list, "$this$lastIndex");
      k_2 endNotEarlierThan = DateUtilsKt.parseDate(list.get(list.size() - 1).instanceItem.getEndDateTime());
      j_2.e(endNotEarlierThan, "<set-?>");
      eventSettingsResult.endNotEarlierThan = endNotEarlierThan;
      // timingLoaded is set only for a non-empty list, which keeps EventObserver from overwriting
      // these bounds.
      eventSettingsResult.instancesChecked = true;
      eventSettingsResult.timingLoaded = true;
    }
    // instancesChecked is set and the result is emitted even for an empty list.
    eventSettingsResult.instancesChecked = true;
    resultData.l(eventSettingsResult);
  }
}
