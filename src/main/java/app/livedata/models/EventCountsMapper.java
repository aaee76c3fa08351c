/*
 * Turns a list of events into a MediatorLiveData that recomputes whenever the instance count or
 * participant count of any listed event changes. Two maps, shared by all observers, hold the
 * latest count per event id. Every emission calls EventsViewModel.evaluateEvents with both maps,
 * the event list and the mediator. Each call builds fresh sources and maps, so nothing carries
 * over between input lists.
 */
package app.livedata.models;

import androidx.lifecycle.LiveData;

import com.dorvarex.atcloud.livedata.viewmodels.EventsViewModel;

import app.attendance.query.EventQueryItem;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import androidx.arch.core.util.Function;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.Transformations;
import kotlin.collections.CollectionsKt;



public final class EventCountsMapper implements Function {
  public final EventsViewModel viewModel;

  public EventCountsMapper(EventsViewModel eventsViewModel) {
    this.viewModel = eventsViewModel;
  }

  @Override
  public final Object apply(Object obj) {
    EventsViewModel eventsViewModel = this.viewModel;
    List<EventQueryItem> list = (List) obj;
    Intrinsics.checkNotNullParameter(eventsViewModel, "this$0");
    MediatorLiveData resultData = new MediatorLiveData();
    // Without this, an empty list would leave the mediator with no source and no value. postValue
    // delivers the value asynchronously on the main thread.
    if (list.isEmpty()) {
      resultData.postValue(CollectionsKt.emptyList());
    }
    // Both maps are given to every observer. LinkedHashMap keeps the ids in the order their first
    // counts arrive.
    Map linkedHashMap = new LinkedHashMap();
    Map linkedHashMap2 = new LinkedHashMap();
    Intrinsics.checkNotNullExpressionValue(list, "it");
    for (EventQueryItem eventQueryItem : list) {
      String eventId = eventQueryItem.eventId;
      LiveData instancesData = FlowLiveDataConversions.asLiveData(eventsViewModel.getInstancesRepo().observeInstanceQueries(eventId));
      // Only the size of each emitted list is passed on.
      LiveData map = Transformations.map(instancesData, result -> ((List) result).size());
      Intrinsics.checkNotNullExpressionValue(map, "map(instancesRepo.getInstances(eventKey).asLiveData()) { result ->\n            result.size\n        }");
      // This observer writes the instance counts into linkedHashMap2, which evaluateEvents
      // receives as its third argument.
      resultData.addSource(map, new ParticipantCountObserver(linkedHashMap2, eventQueryItem, linkedHashMap, list, resultData, eventsViewModel));
    }
    for (EventQueryItem eventQueryItem2 : list) {
      String eventId2 = eventQueryItem2.eventId;
      LiveData participantsData = FlowLiveDataConversions.asLiveData(eventsViewModel.getParticipantsRepo().getParticipants(eventId2));
      LiveData map2 = Transformations.map(participantsData, result -> ((List) result).size());
      Intrinsics.checkNotNullExpressionValue(map2, "map(participantsRepo.getParticipants(eventKey).asLiveData()) { result ->\n            result.size\n        }");
      // This observer writes the participant counts into linkedHashMap, which evaluateEvents
      // receives as its first argument. Both observer types pass the maps in the same positions.
      resultData.addSource(map2, new InstanceCountObserver(linkedHashMap, eventQueryItem2, list, linkedHashMap2, resultData, eventsViewModel));
    }
    return resultData;
  }
}
