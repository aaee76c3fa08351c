package app.livedata.models;

import com.dorvarex.atcloud.database.model.Event;
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel;

import app.intent.DateUtilsKt;

import p.j.c.j_2;

import t.c.a.k_2;

/**
 * A null event is ignored. Nothing is stored and no value is emitted.
 */
public final class EventObserver implements l.t.g0 {
  public final SharedEventViewModel.EventSettingsResult current;
  public final l.t.d0 result;

  public EventObserver(SharedEventViewModel.EventSettingsResult eventSettingsResult, l.t.d0 resultData) {
    this.current = eventSettingsResult;
    this.result = resultData;
  }

  @Override
  public final void a(Object obj) {
    SharedEventViewModel.EventSettingsResult eventSettingsResult = this.current;
    l.t.f0 resultData = this.result;
    Event event = (Event) obj;
    j_2.e(eventSettingsResult, "$current");
    j_2.e(resultData, "$result");
    if (event != null) {
      j_2.e(event, "<set-?>");
      eventSettingsResult.event = event;
      // Bounds are seeded from the event only while timingLoaded is false, so bounds set by
      // EventRangeObserver from instances are kept. Note that startNotLaterThan takes the event's
      // end date and endNotEarlierThan its start date.
      if (!eventSettingsResult.timingLoaded) {
        k_2 startNotLaterThan = DateUtilsKt.parseDate(event.getEndDate());
        j_2.e(startNotLaterThan, "<set-?>");
        eventSettingsResult.startNotLaterThan = startNotLaterThan;
        k_2 endNotEarlierThan = DateUtilsKt.parseDate(eventSettingsResult.event.getStartDate());
        j_2.e(endNotEarlierThan, "<set-?>");
        eventSettingsResult.endNotEarlierThan = endNotEarlierThan;
      }
      // eventLoaded is set after the bounds so the emitted result already holds them.
      eventSettingsResult.eventLoaded = true;
      resultData.l(eventSettingsResult);
    }
  }
}
