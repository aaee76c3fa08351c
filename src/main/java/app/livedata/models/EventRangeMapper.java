/*
 * Converts an Event into an EventStartAndEnd holding its start and end dates, in that order, each
 * parsed by DateUtilsKt.parseDate.
 */
package app.livedata.models;

import com.dorvarex.atcloud.database.model.Event;
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel;

import app.intent.DateUtilsKt;
import androidx.arch.core.util.Function;

public final class EventRangeMapper implements Function {
  public static final EventRangeMapper INSTANCE = new EventRangeMapper();

  @Override
  public final Object apply(Object obj) {
    Event event = (Event) obj;
    return new SharedEventViewModel.EventStartAndEnd(DateUtilsKt.parseDate(event.getStartDate()), DateUtilsKt.parseDate(event.getEndDate()));
  }
}
