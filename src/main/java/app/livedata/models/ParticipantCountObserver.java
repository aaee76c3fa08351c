/*
 * Has the same shape as InstanceCountObserver, with the map roles crossed. It writes one event's
 * latest count into participantNrMap, keyed by event id, then calls EventsViewModel.evaluateEvents
 * with instanceNrMap first, the event list, and participantNrMap third. Which count arrives here
 * depends on the source it is attached to.
 */
package app.livedata.models;

import com.dorvarex.atcloud.livedata.viewmodels.EventsViewModel;

import app.attendance.query.EventQueryItem;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;


public final class ParticipantCountObserver implements Observer {
  public final List<EventQueryItem> events;
  public final EventQueryItem event;
  /**
   * Only read, through evaluateEvents; another observer fills it.
   */
  public final Map<String, Integer> instanceNrMap;
  public final Map<String, Integer> participantNrMap;
  public final MediatorLiveData result;
  public final EventsViewModel viewModel;

  /**
   * The first Map argument becomes participantNrMap and the third becomes instanceNrMap, the
   * reverse of InstanceCountObserver's constructor.
   */
  public ParticipantCountObserver(Map<String, Integer> map, EventQueryItem eventQueryItem, Map<String, Integer> map2, List<EventQueryItem> list, MediatorLiveData resultData, EventsViewModel eventsViewModel) {
    this.participantNrMap = map;
    this.event = eventQueryItem;
    this.instanceNrMap = map2;
    this.events = list;
    this.result = resultData;
    this.viewModel = eventsViewModel;
  }

  @Override
  public final void onChanged(Object obj) {
    Map<String, Integer> map = this.participantNrMap;
    EventQueryItem eventQueryItem = this.event;
    Map<String, Integer> map2 = this.instanceNrMap;
    List<EventQueryItem> list = this.events;
    MediatorLiveData resultData = this.result;
    EventsViewModel eventsViewModel = this.viewModel;
    Integer num = (Integer) obj;
    Intrinsics.checkNotNullParameter(map, "$participantNrMap");
    Intrinsics.checkNotNullParameter(eventQueryItem, "$event");
    Intrinsics.checkNotNullParameter(map2, "$instanceNrMap");
    Intrinsics.checkNotNullParameter(resultData, "$result");
    Intrinsics.checkNotNullParameter(eventsViewModel, "this$0");
    String eventId = eventQueryItem.eventId;
    Intrinsics.checkNotNullExpressionValue(num, "numbers");
    // A later emission for the same event id replaces the earlier count.
    map.put(eventId, num);
    EventsViewModel.evaluateEvents(map2, list, map, resultData, eventsViewModel);
  }
}
