/*
 * Records one event's latest count, keyed by event id, in a map shared with the other count
 * observers of the same mediator. It then reruns EventsViewModel.evaluateEvents over both maps and
 * the full event list. Each emission replaces the previous value for that event, so the maps hold
 * the newest count per id.
 */
package app.livedata.models;

import com.dorvarex.atcloud.livedata.viewmodels.EventsViewModel;

import app.attendance.query.EventQueryItem;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;


public final class InstanceCountObserver implements Observer {
  public final List<EventQueryItem> events;
  public final EventQueryItem event;
  /**
   * Receives this observer's counts and is the first argument to evaluateEvents.
   */
  public final Map<String, Integer> instanceNrMap;
  /**
   * Filled by the paired ParticipantCountObserver and read here only through evaluateEvents.
   */
  public final Map<String, Integer> participantNrMap;
  public final MediatorLiveData result;
  public final EventsViewModel viewModel;

  public InstanceCountObserver(Map<String, Integer> map, EventQueryItem eventQueryItem, List<EventQueryItem> list, Map<String, Integer> map2, MediatorLiveData resultData, EventsViewModel eventsViewModel) {
    this.instanceNrMap = map;
    this.event = eventQueryItem;
    this.events = list;
    this.participantNrMap = map2;
    this.result = resultData;
    this.viewModel = eventsViewModel;
  }

  @Override
  public final void onChanged(Object obj) {
    Map<String, Integer> map = this.instanceNrMap;
    EventQueryItem eventQueryItem = this.event;
    List<EventQueryItem> list = this.events;
    Map<String, Integer> map2 = this.participantNrMap;
    MediatorLiveData resultData = this.result;
    EventsViewModel eventsViewModel = this.viewModel;
    Integer num = (Integer) obj;
    Intrinsics.checkNotNullParameter(map, "$instanceNrMap");
    Intrinsics.checkNotNullParameter(eventQueryItem, "$event");
    Intrinsics.checkNotNullParameter(map2, "$participantNrMap");
    Intrinsics.checkNotNullParameter(resultData, "$result");
    Intrinsics.checkNotNullParameter(eventsViewModel, "this$0");
    String eventId = eventQueryItem.eventId;
    Intrinsics.checkNotNullExpressionValue(num, "numbers");
    // Events that share an id overwrite each other's entry.
    map.put(eventId, num);
    // Runs on every emission, including before the other map has an entry for this event.
    EventsViewModel.evaluateEvents(map, list, map2, resultData, eventsViewModel);
  }
}
