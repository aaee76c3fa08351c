package app.livedata.models;

import androidx.lifecycle.LiveData;

import com.dorvarex.atcloud.livedata.viewmodels.EventsViewModel;

import app.attendance.query.EventQueryItem;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import l.i.b.f_2;

import p.j.c.j_2;

/**
 * Builds one result per event list. Two count sources are attached for every event, and their
 * observers share two maps keyed by event id.
 */
public final class EventCountsMapper implements l.c.a.c.a {
  public final EventsViewModel viewModel;

  public EventCountsMapper(EventsViewModel eventsViewModel) {
    this.viewModel = eventsViewModel;
  }

  @Override
  public final Object a(Object obj) {
    EventsViewModel eventsViewModel = this.viewModel;
    List<EventQueryItem> list = (List) obj;
    j_2.e(eventsViewModel, "this$0");
    l.t.d0 resultData = new l.t.d0();
    // With no events, neither loop attaches anything, so a value is set at once to keep the result
    // from staying empty.
    if (list.isEmpty()) {
      resultData.j(p.g.e.M0);
    }
    // Both maps are created once per call and shared by all observers below. Each new count for an
    // event overwrites the previous one.
    Map linkedHashMap = new LinkedHashMap();
    Map linkedHashMap2 = new LinkedHashMap();
    j_2.d(list, "it");
    for (EventQueryItem eventQueryItem : list) {
      String eventId = eventQueryItem.eventId;
      LiveData instancesData = l.t.l_2.b(eventsViewModel.instancesRepo.getInstances(eventId), null, 0L, 3);
      LiveData map = f_2.J(instancesData, result -> ((List) result).size());
      j_2.d(map, "map(instancesRepo.getInstances(eventKey).asLiveData()) { result ->\n            result.size\n        }");
      resultData.m(map, new ParticipantCountObserver(linkedHashMap2, eventQueryItem, linkedHashMap, list, resultData, eventsViewModel));
    }
    for (EventQueryItem eventQueryItem2 : list) {
      String eventId2 = eventQueryItem2.eventId;
      LiveData participantsData = l.t.l_2.b(eventsViewModel.participantsRepo.getParticipants(eventId2), null, 0L, 3);
      LiveData map2 = f_2.J(participantsData, result -> ((List) result).size());
      j_2.d(map2, "map(participantsRepo.getParticipants(eventKey).asLiveData()) { result ->\n            result.size\n        }");
      resultData.m(map2, new InstanceCountObserver(linkedHashMap, eventQueryItem2, list, linkedHashMap2, resultData, eventsViewModel));
    }
    return resultData;
  }
}
