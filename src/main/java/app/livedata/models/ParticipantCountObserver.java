package app.livedata.models;

import com.dorvarex.atcloud.livedata.viewmodels.EventsViewModel;

import app.attendance.query.EventQueryItem;

import java.util.List;
import java.util.Map;

import p.j.c.j_2;

/**
 * Stores the emitted count under the event id in participantNrMap, replacing any earlier count. It
 * then re-evaluates all events.
 */
public final class ParticipantCountObserver implements l.t.g0 {
  public final List<EventQueryItem> events;
  public final EventQueryItem event;
  public final Map<String, Integer> instanceNrMap;
  public final Map<String, Integer> participantNrMap;
  public final l.t.d0 result;
  public final EventsViewModel viewModel;

  public ParticipantCountObserver(Map<String, Integer> map, EventQueryItem eventQueryItem, Map<String, Integer> map2, List<EventQueryItem> list, l.t.d0 resultData, EventsViewModel eventsViewModel) {
    this.participantNrMap = map;
    this.event = eventQueryItem;
    this.instanceNrMap = map2;
    this.events = list;
    this.result = resultData;
    this.viewModel = eventsViewModel;
  }

  /**
   * The maps are shared with the InstanceCountObserver objects built by the same EventCountsMapper
   * call, so early calls may see only some event ids. The instance map is passed first, as
   * InstanceCountObserver does.
   */
  @Override
  public final void a(Object obj) {
    Map<String, Integer> map = this.participantNrMap;
    EventQueryItem eventQueryItem = this.event;
    Map<String, Integer> map2 = this.instanceNrMap;
    List<EventQueryItem> list = this.events;
    l.t.d0 resultData = this.result;
    EventsViewModel eventsViewModel = this.viewModel;
    Integer num = (Integer) obj;
    j_2.e(map, "$participantNrMap");
    j_2.e(eventQueryItem, "$event");
    j_2.e(map2, "$instanceNrMap");
    j_2.e(resultData, "$result");
    j_2.e(eventsViewModel, "this$0");
    String eventId = eventQueryItem.eventId;
    j_2.d(num, "numbers");
    map.put(eventId, num);
    EventsViewModel.evaluateEvents(map2, list, map, resultData, eventsViewModel);
  }
}
