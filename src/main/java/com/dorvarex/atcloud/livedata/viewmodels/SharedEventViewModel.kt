/*
 * Holds the data of the currently open event for several screens and turns it into LiveData.
 * setKey stores the event key in the SavedStateHandle and launches collectors that copy the event,
 * admin level, app mode, participants, instances and attendances into the handle under fixed keys.
 * The public LiveData fields come from the same handle keys, so they update on each write and keep
 * their values after the process is recreated. Nearly every other method calls getKey, which
 * throws until a key has been stored, so setKey (or a restored handle) must come first. The
 * suspend helpers read only the first emission of repository flows, while startDate and endDate
 * drive the filtered instance list.
 */
package com.dorvarex.atcloud.livedata.viewmodels

import android.net.Uri
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.appcompat.widget.Toolbar
import app.analytics.Analytics
import app.billing.BillingRepository
import com.dorvarex.atcloud.database.model.Event
import com.dorvarex.atcloud.database.model.Instance
import com.dorvarex.atcloud.database.model.Participant
import com.dorvarex.atcloud.features.navpane.SettingsFragment
import app.attendance.query.AttendanceQueryItem
import app.attendance.query.AttendanceRepository
import app.attendance.query.CacheMarker
import app.attendance.query.CreateParticipantArgs
import app.attendance.query.EventQueries
import app.attendance.query.EventRepository
import app.attendance.query.ImageLoader
import app.attendance.query.InstanceQueryItem
import app.attendance.query.ParticipantQueryItem
import app.attendance.query.ParticipantRepository
import app.attendance.query.QueryItem
import app.attendance.query.SyncMarker
import app.cloud.listeners.FirestoreUserRepo
import app.event.ui.getEventColor
import app.intent.parseDate
import app.livedata.models.EventObserver
import app.livedata.models.EventRangeObserver
import app.livedata.models.InstanceSelection
import app.livedata.models.ParticipantByKeyMapper
import app.livedata.models.SortedItemsMapper
import app.livedata.models.getAdminLevel
import app.attendance.ui.InstanceViewRepresentation
import com.dorvarex.common.exceptions.UnexpectedBehavior
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.joda.time.LocalDate
import timber.log.Timber

/**
 * userRepository is cast to FirestoreUserRepo in isReadyToRate, so that method throws a
 * ClassCastException for any other SyncMarker implementation.
 */
class SharedEventViewModel(
	private val state: SavedStateHandle,
	@JvmField val imageLoader: ImageLoader,
	@JvmField val readEventsRepository: EventQueries,
	@JvmField val instancesRepository: AttendanceRepository,
	private val attendanceRepo: CacheMarker,
	@JvmField val modifyEventsRepository: EventRepository,
	@JvmField val participantsRepository: ParticipantRepository,
	@JvmField val userRepository: SyncMarker,
	private val billingRepository: BillingRepository
	) : ViewModel() {

	var selectedKey: String? = null
	var lastKey: String? = null
	/**
	 * setKey clears this flag.
	 */
	var keyPending: Boolean = false

	/** The class name of the export the user picked, kept while the file picker is open. */
	@JvmField
	var exportFileName: String? = null

	/**
	 * These fields are given values in init from SavedStateHandle.getLiveData, so each one shows
	 * whatever setKey's collectors last wrote under the matching key.
	 */
	@JvmField val eventColor: MutableLiveData<Int>
	@JvmField val eventName: MutableLiveData<String>
	@JvmField val adminLevel: MutableLiveData<Int>
	@JvmField val appMode: MutableLiveData<Int>
	@JvmField val participantCount: MutableLiveData<Int>
	@JvmField val instanceCount: MutableLiveData<Int>
	@JvmField val eventAdmins: MutableLiveData<Map<String, Int>>
	@JvmField val instances: MutableLiveData<List<InstanceQueryItem>>
	@JvmField val eventAttendances: MutableLiveData<List<AttendanceQueryItem>>
	@JvmField val participants: MutableLiveData<List<ParticipantQueryItem>>
	@JvmField val thumbnailUris = arrayOfNulls<Uri>(1)

	/**
	 * These two dates are not stored in the handle and start out null. applyFilter keeps no
	 * instances until both are set.
	 */
	@JvmField val startDate = MutableLiveData<LocalDate>()
	@JvmField val endDate = MutableLiveData<LocalDate>()
	/**
	 * filteredInstances does not use instances as a source, so a new instance list is only
	 * filtered again when a date changes or applyFilter is called directly.
	 */
	@JvmField val filteredInstances: MediatorLiveData<List<InstanceQueryItem>> = MediatorLiveData()

	init {
		Timber.i("LC: SharedEventViewModel - Init")

		// The key strings here must match the ones written in setKey, updateEventData and
		// updateParticipants, or the fields never update.
		eventColor = state.getLiveData("currentEventColor")
		eventName = state.getLiveData("currentEventName")
		val x = state.getLiveData<String?>("currentEventThumbnail")
		adminLevel = state.getLiveData("currentAdminLevel")
		appMode = state.getLiveData("currentAppMode")
		participantCount = state.getLiveData("currentNrOfParticipants")
		instanceCount = state.getLiveData("currentNrOfInstances")

		eventAdmins = state.getLiveData("currentEventAdmins")
		instances = state.getLiveData("currentEventInstances")
		eventAttendances = state.getLiveData("currentEventAttendances")
		participants = state.getLiveData("currentEventParticipants")

		// re-run the filter whenever the date range changes
		filteredInstances.addSource(endDate) { applyFilter() }
		// Each date change runs the whole filter again, so setting both dates runs it twice.
		filteredInstances.addSource(startDate) { applyFilter() }
	}

	override fun onCleared() {
		Timber.i("LC: SharedEventViewModel - onCleared")
	}

	/**
	 * Null optional fields become empty strings, while name and thumbnailRef pass through
	 * unchanged.
	 */
	fun toParticipantData(participant: Participant): CreateParticipantArgs {
		return CreateParticipantArgs(participant.name, participant.address ?: "", participant.company?: "", participant.jobtitle?: "", participant.mail?: "", telephone = participant.telephone?: "", thumbnailRef = participant.thumbnailRef)
	}

	suspend fun saveParticipants(participantList: List<CreateParticipantArgs>, sendmails: Boolean) {
		// getKey throws before the repository is called if no event key is stored.
		val key = getKey()
		participantsRepository.createParticipants(key, participantList, sendmails)
	}

	suspend fun deleteParticipant(key: String) {
		// Suspends until the participant flow emits once, then uses only that first value.
		val upDateParticipantReturnValue = participantsRepository.getParticipant(getKey(), key).first()
		// remove the participant's thumbnail as well
		if (upDateParticipantReturnValue.thumbnailRef != null) {
			// The thumbnail is evicted before the participant is removed, while its thumbnailRef
			// is still known.
			imageLoader.evictImage(upDateParticipantReturnValue.thumbnailRef!!)
		}

		participantsRepository.removeParticipant(getKey(), key)
	}

	fun applyFilter() {
		Timber.d("Running filter")

		// Runs in GlobalScope rather than viewModelScope, so the work is not cancelled when the
		// view model is cleared. It uses postValue because it runs off the main thread.
		GlobalScope.launch {
			// keep only the instances that start within the selected date range
			filteredInstances.postValue(instances.asFlow().first().filter { instance ->
				if (startDate.value != null && endDate.value != null) {
					Timber.d("Checking if instance is in")
					val date = parseDate(instance.instanceItem.startDateTime)
					val start = startDate.value!!
					val end = endDate.value!!
					Timber.d("isWithinScope")
					// The range includes both ends. An instance on the start day or the end day is
					// kept, one day before the start or after the end is dropped.
					date.isEqual(start) || date == end || (date.isAfter(start) && date.isBefore(end))
				} else {
					// If either bound is null, every instance is dropped, so the result is an
					// empty list and not the full list.
					false
				}
			})
		}
	}

	/**
	 * The event key is read once, when the method is called. combine emits after both flows have
	 * emitted, then again on each new value from either flow.
	 */
	fun getEventAndInstance(instanceKey: String): LiveData<EventAndInstance> {
		val flow1 = instancesRepository.observeInstance(getKey(), instanceKey)
		val flow2 = readEventsRepository.observeEvent(getKey())

		return flow1.combine(flow2) { instance: Instance, event: Event -> EventAndInstance(instance, event) }.asLiveData()
	}

	/**
	 * Uses the given eventKey rather than the current key, so setKey is not needed. The two reads
	 * run one after the other.
	 */
	suspend fun getEventCloneData(eventKey: String): EventCloneData {
		val eventDeferred = readEventsRepository.observeEvent(eventKey).first()
		val participantsDeferred = participantsRepository.getParticipants(eventKey).first()
		return EventCloneData(eventDeferred, participantsDeferred)
	}

	/**
	 * Each read of this property calls getKey and builds a new LiveData, so callers should keep
	 * and observe the returned object.
	 */
	val eventStartAndEnd: LiveData<EventStartAndEnd> get() {
		return Transformations.map(readEventsRepository.observeEvent(getKey()).asLiveData()) { result ->
			EventStartAndEnd(parseDate(result.startDate), parseDate(result.endDate))
		}
	}

	// throws when no event key has been set
	fun getKey(): String {
		// A missing key and an empty key are handled the same way: both lead to the exception
		// below.
		val key: String = state.get<String>("currentEventKey") ?: ""

		Timber.i("LC: SharedEventViewModel - key used ($key)")

		if (key.isEmpty()) {
			throw UnexpectedBehavior()
		}
		return key
	}

	/**
	 * The instances and the event come from targetEventKey, while the participant comes from the
	 * current event. The result starts with defaults, and each suspended read replaces one field.
	 */
	suspend fun getParticipantCopyData(participantKey: String, targetEventKey: String): CopyParticipantData {

		val eventAndParticipantAndInstances = CopyParticipantData()

		instancesRepository.observeInstanceQueries(targetEventKey).first().let {
			eventAndParticipantAndInstances.instances = it
		}
		participantsRepository.getParticipant(getKey(), participantKey).first().let {
			eventAndParticipantAndInstances.sourceParticipant = it
		}
		readEventsRepository.observeEvent(targetEventKey).first().let {
			eventAndParticipantAndInstances.targetEvent = it
		}

		return eventAndParticipantAndInstances
	}

	/**
	 * The sort preference is read for each element on every participants emission. A value of 0
	 * sorts by lowercase first name and any other value by lowercase last name. A changed
	 * preference takes effect only on the next emission.
	 */
	fun getSortedParticipants(): LiveData<List<ParticipantQueryItem>> {
		return Transformations.map(participants) {
			it.sortedBy { it1 ->
				if (SettingsFragment.PreferenceHelper.getParticipantSortMethod() == 0) {
					it1.item.nameLowercase
				} else {
					it1.item.lastnameLowercase
				}
			}
		}
	}

	/**
	 * The defaults let the object be built empty and filled field by field, as
	 * getParticipantCopyData does.
	 */
	data class CopyParticipantData(
		var sourceParticipant: Participant = Participant(),
		var targetEvent: Event = Event(),
		var instances: List<QueryItem<Instance>> = emptyList()
	)

	data class EventAndInstance(
		@JvmField var instance: Instance,
		@JvmField var event: Event
	)

	data class EventCloneData(
		var targetEvent: Event = Event(),
		var participants: List<QueryItem<Participant>> = emptyList()
	)

	/**
	 * getEventSettings creates one instance and hands it to both of its observers.
	 */
	data class EventSettingsResult(
		@JvmField var startNotLaterThan: LocalDate = LocalDate.now(),
		@JvmField var endNotEarlierThan: LocalDate = LocalDate.now(),
		@JvmField var event: Event = Event(),
		@JvmField var instancesChecked: Boolean = false,
		@JvmField var timingLoaded: Boolean = false,
		@JvmField var eventLoaded: Boolean = false
	)

	data class InstancesAndAdminLevelType(
		@JvmField val adminLevel: Int = -1,
		@JvmField val list: List<InstanceViewRepresentation>? = null
	)

	data class EventStartAndEnd(
		@JvmField val start: LocalDate,
		@JvmField val end: LocalDate
	)

	// true when the signed-in user has an event with more than 7 instances
	suspend fun isReadyToRate(): Boolean {
		/**
		 * A user who is not signed in gets false at once, without reading any events.
		 */
		if (!(userRepository as FirestoreUserRepo).isSignedIn) {
			return false
		}
		/**
		 * Events are checked one at a time, reading each instance list once, and the loop stops at
		 * the first event with more than 7 instances. For example, 8 instances return true and
		 * exactly 7 do not.
		 */
		readEventsRepository.observeAllEvents().first().map { it.eventId }.forEach { keyst ->
			val onstancelijst = instancesRepository.observeInstanceQueries(keyst).first()
			if (onstancelijst.size > 7) {
				return true
			}
		}
		return false
	}

	/**
	 * Like the methods below, this is not a suspend function, so a missing key throws on the
	 * caller's thread.
	 */
	fun updateAttendanceStatus(status: Int, instanceKey: String) {
		attendanceRepo.updateAttendanceStatus(getKey(), instanceKey, status)
	}

	fun updateAttendanceNote(attendanceKey: String, value: String) {
		attendanceRepo.updateAttendanceNote(getKey(), attendanceKey, value)
	}

	fun updateAttendanceFieldAsync(attendanceKey: String, field: String, value: Any) {
		attendanceRepo.updateAttendanceField(getKey(), attendanceKey, field, value)
	}

	fun deleteAttendance(attendanceKey: String) {
		attendanceRepo.deleteAttendance(getKey(), attendanceKey)
	}

	/**
	 * Deletes the instance with its attendances.
	 */
	fun deleteInstance(instanceKey: String) {
		instancesRepository.removeAttendance(getKey(), instanceKey)
	}

	/**
	 * The instance whose note is being edited.
	 */
	fun markInstanceEdited(instanceKey: String): Flow<Instance> = instancesRepository.observeInstance(getKey(), instanceKey)

	/**
	 * Each call returns a new LiveData that maps every participants emission through
	 * ParticipantByKeyMapper for the given key.
	 */
	fun participantByKey(participantKey: String): LiveData<Participant> =
		Transformations.map(participants, ParticipantByKeyMapper(participantKey) as Function<List<ParticipantQueryItem>, Participant>)

	/**
	 * The event with the bounds its dates may take: set from the event, then from its instances
	 * sorted by start.
	 */
	fun getEventSettings(): LiveData<EventSettingsResult> {
		val result = MediatorLiveData<EventSettingsResult>()
		// The same current object is passed to both observers, and the mediator is the target of
		// both.
		val current = EventSettingsResult()
		result.addSource(readEventsRepository.observeEvent(getKey()).asLiveData(), EventObserver(current, result))
		// The instances list goes through SortedItemsMapper before EventRangeObserver sees it.
		result.addSource(Transformations.map(instances, SortedItemsMapper.INSTANCE as Function<List<InstanceQueryItem>, List<InstanceQueryItem>>), EventRangeObserver(current, result))
		return result
	}

	/**
	 * Writes the account picture into every event the user owns.
	 */
	fun setAccountImage(url: String) {
		modifyEventsRepository.updateOwnerUri(url)
	}

	/**
	 * Shows the event's logo in the toolbar, framed in the event's colour.
	 */
	fun setUpImage(toolbar: Toolbar) {
		// The thumbnail reference is read straight from the handle, with null becoming an empty
		// string. A colour not yet loaded is passed to getEventColor as 0.
		imageLoader.loadToolbarImage(state.get<String>("currentEventThumbnail") ?: "", toolbar, getEventColor(eventColor.value ?: 0))
	}

	fun updateInstanceNote(instanceKey: String, value: String) {
		instancesRepository.addAttendance(getKey(), instanceKey, value)
	}

	fun updateInstanceField(instanceKey: String, value: String) {
		instancesRepository.updateAttendance(getKey(), instanceKey, value)
	}

	/**
	 * Saves the key of the current event and starts observing its data
	 * @param k
	 */
	fun setKey(k: String) {
		Timber.i("LC: SharedEventViewModel - key set to $k")

		Analytics.remoteConfig.setCustomKey("CurrentEvent", k)

		// The key is stored before any collector starts, because the collectors below call getKey,
		// which reads this value.
		state["currentEventKey"] = k
		keyPending = false

		// Each call starts six new collectors in viewModelScope. Collectors from an earlier call
		// are not cancelled here, so they keep running until the view model is cleared.
		viewModelScope.launch {
			readEventsRepository.observeEvent(k).collect { value -> updateEventData(value) }
		}

		viewModelScope.launch {
			getAdminLevel(getKey(), userRepository, readEventsRepository).collect { level ->
				Timber.i("LC : SharedEventViewModel - update admin level")
				state["currentAdminLevel"] = level
			}
		}

		viewModelScope.launch {
			// The app mode does not depend on the event key. It is only written into the handle so
			// that appMode observers see it.
			billingRepository.appMode().collect { mode ->
				Timber.i("LC : SharedEventViewModel - update app mode")
				state["currentAppMode"] = mode
			}
		}

		viewModelScope.launch {
			participantsRepository.getParticipants(getKey()).collect { value -> updateParticipants(value) }
		}

		viewModelScope.launch {
			instancesRepository.observeInstanceQueries(getKey()).collect { value ->
				Timber.i("LC : SharedEventViewModel - update instances list from repo")
				state["currentEventInstances"] = value
				// The list and its count are written from the same emission, so instanceCount
				// always matches the stored instance list.
				state["currentNrOfInstances"] = value.size
			}
		}

		viewModelScope.launch {
			attendanceRepo.getAttendances(getKey()).collect { value ->
				Timber.i("LC : SharedEventViewModel - update attendances list from repo")
				state["currentEventAttendances"] = value
			}
		}
	}

	private fun updateEventData(value: Event) {
		Timber.i("LC : SharedEventViewModel - update Event data")
		state["currentEventColor"] = value.color
		state["currentEventName"] = value.name
		state["currentEventThumbnail"] = value.logoRef
		// Null admins are stored as an empty map, so observers of eventAdmins receive a map rather
		// than null.
		if (value.admins == null) {
			state["currentEventAdmins"] = HashMap<String, Int>()
		} else {
			state["currentEventAdmins"] = value.admins!!
		}
	}

	private fun updateParticipants(value: List<ParticipantQueryItem>) {
		Timber.i("LC : SharedEventViewModel - update nr of participants")
		// The count is written before the list, so a count observer can fire before participants
		// changes.
		state["currentNrOfParticipants"] = value.size
		state["currentEventParticipants"] = value
	}

	companion object {
		/**
		 * Shows "selected / all" on the label once both counts are known
		 *
		 * @param selection
		 * @param label
		 */
		@JvmStatic
		fun updateNumberLabel(selection: InstanceSelection, label: MediatorLiveData<String>) {
			// A value of -1 means the count is not known yet, and the label stays unchanged until
			// both counts are at least 0. For example, selected 3 and all 10 post "3 / 10".
			// postValue lets this be called from background threads.
			if (selection.all > -1 && selection.selected > -1) {
				label.postValue("${selection.selected} / ${selection.all}")
			}
		}
	}
}
