/*
 * Merges a loaded Event into a shared EventSettingsResult and republishes that object on the
 * mediator. A null event is ignored, and the result is left unchanged and unpublished. Date bounds
 * come from the event only while timingLoaded is false. EventRangeObserver sets that flag when
 * instances exist, so bounds taken from instances win whichever observer fires first.
 */
package app.livedata.models;

import com.dorvarex.atcloud.database.model.Event;
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel;

import app.intent.DateUtilsKt;


import org.joda.time.LocalDate;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

public final class EventObserver implements Observer {
  public final SharedEventViewModel.EventSettingsResult current;
  public final MediatorLiveData result;

  public EventObserver(SharedEventViewModel.EventSettingsResult eventSettingsResult, MediatorLiveData resultData) {
    this.current = eventSettingsResult;
    this.result = resultData;
  }

  @Override
  public final void onChanged(Object obj) {
    SharedEventViewModel.EventSettingsResult eventSettingsResult = this.current;
    MutableLiveData resultData = this.result;
    Event event = (Event) obj;
    Intrinsics.checkNotNullParameter(eventSettingsResult, "$current");
    Intrinsics.checkNotNullParameter(resultData, "$result");
    if (event != null) {
      Intrinsics.checkNotNullParameter(event, "<set-?>");
      eventSettingsResult.event = event;
      // Example: an event running from the 3rd to the 10th gives startNotLaterThan the 10th and
      // endNotEarlierThan the 3rd.
      if (!eventSettingsResult.timingLoaded) {
        LocalDate startNotLaterThan = DateUtilsKt.parseDate(event.getEndDate());
        Intrinsics.checkNotNullParameter(startNotLaterThan, "<set-?>");
        eventSettingsResult.startNotLaterThan = startNotLaterThan;
        LocalDate endNotEarlierThan = DateUtilsKt.parseDate(eventSettingsResult.event.getStartDate());
        Intrinsics.checkNotNullParameter(endNotEarlierThan, "<set-?>");
        eventSettingsResult.endNotEarlierThan = endNotEarlierThan;
      }
      eventSettingsResult.eventLoaded = true;
      // setValue must run on the main thread. The same object is emitted each time after being
      // changed in place.
      resultData.setValue(eventSettingsResult);
    }
  }
}
