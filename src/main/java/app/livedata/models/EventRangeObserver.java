/*
 * Narrows the shared EventSettingsResult's date bounds to a list of instances. startNotLaterThan
 * becomes the first instance's start date, and endNotEarlierThan becomes the last instance's end
 * date. The result is published on every emission, even an empty one. Once bounds are set here,
 * timingLoaded stops EventObserver from overwriting them with the event's own dates.
 */
package app.livedata.models;

import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel;

import app.intent.DateUtilsKt;
import app.attendance.query.InstanceQueryItem;

import java.util.List;
import java.util.NoSuchElementException;


import org.joda.time.LocalDate;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import kotlin.collections.CollectionsKt;

public final class EventRangeObserver implements Observer {
  public final SharedEventViewModel.EventSettingsResult current;
  public final MediatorLiveData result;

  public EventRangeObserver(SharedEventViewModel.EventSettingsResult eventSettingsResult, MediatorLiveData resultData) {
    this.current = eventSettingsResult;
    this.result = resultData;
  }

  @Override
  public final void onChanged(Object obj) {
    SharedEventViewModel.EventSettingsResult eventSettingsResult = this.current;
    MutableLiveData resultData = this.result;
    List<InstanceQueryItem> list = (List) obj;
    Intrinsics.checkNotNullParameter(eventSettingsResult, "$current");
    Intrinsics.checkNotNullParameter(resultData, "$result");
    Intrinsics.checkNotNullExpressionValue(list, "value");
    // An empty list keeps whatever bounds already exist, and only instancesChecked is set below.
    if (!list.isEmpty()) {
      // The list is used in the order received, without sorting. These are the earliest start and
      // latest end only if the source list is ordered that way.
      LocalDate startNotLaterThan = DateUtilsKt.parseDate(((InstanceQueryItem) CollectionsKt.first(list)).instanceItem.getStartDateTime());
      Intrinsics.checkNotNullParameter(startNotLaterThan, "<set-?>");
      eventSettingsResult.startNotLaterThan = startNotLaterThan;
      Intrinsics.checkNotNullParameter(list, "$this$last");
      if (list.isEmpty()) {
        throw new NoSuchElementException("List is empty.");
      }
      Intrinsics.checkNotNullParameter(list, "$this$lastIndex");
      // Example: instances starting on the 5th, 7th and 9th and ending on the 5th, 8th and 9th
      // give bounds of the 5th and the 9th.
      LocalDate endNotEarlierThan = DateUtilsKt.parseDate(list.get(list.size() - 1).instanceItem.getEndDateTime());
      Intrinsics.checkNotNullParameter(endNotEarlierThan, "<set-?>");
      eventSettingsResult.endNotEarlierThan = endNotEarlierThan;
      eventSettingsResult.instancesChecked = true;
      eventSettingsResult.timingLoaded = true;
    }
    // Set outside the branch so that an event without instances still counts as checked.
    eventSettingsResult.instancesChecked = true;
    resultData.setValue(eventSettingsResult);
  }
}
