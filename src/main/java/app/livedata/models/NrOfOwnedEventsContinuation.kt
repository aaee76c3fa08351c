/*
 * Emits, once per collection, the size of the first event list observeAllEvents delivers.
 */
package app.livedata.models

import com.dorvarex.atcloud.livedata.viewmodels.EventsViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

fun EventsViewModel.getNrOfOwnedEvents(): Flow<Int> {
    return flow {
        val eventList = readEventsRepo.observeAllEvents().first()
        emit(eventList.size)
    }
}
