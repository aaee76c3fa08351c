/*
 * Holds the recipient state for the send-message screen: all loaded participants keyed by their
 * key, their attendances, and a visible list derived from both. updateVisibleParticipants rebuilds
 * that list whenever a participant is added or the channel changes. It applies the status flags
 * when filterByAttendance is set, then the channel filter, and posts the resulting count.
 * emailAddresses and phoneNumbers read only the visible list. The send methods launch work on the
 * main dispatcher that receives this view model.
 */
package com.dorvarex.atcloud.features.shared

import android.text.TextUtils
import android.util.Patterns
import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorvarex.atcloud.database.model.Attendance
import com.dorvarex.atcloud.database.model.Participant
import com.dorvarex.common.exceptions.CannotHappenException
import app.attendance.query.CacheMarker
import app.attendance.query.ParticipantRepository
import app.attendance.query.EventQueries
import app.event.attendance.SendMessageToAllEventsCoroutine
import app.event.attendance.SendMessageToSingleEventCoroutine
import app.event.attendance.SendToParticipantCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SendMessageFragmentViewModel @Inject constructor(
        private val attendanceRepo: CacheMarker,
        val participantsRepo: ParticipantRepository,
        val readEventsRepo: EventQueries
) : ViewModel() {
    @JvmField var selectedEventName: String? = null
    var filterByAttendance: Boolean = false
    val warningText = MutableLiveData<String?>(null)
    val participantCount = MutableLiveData<Int>(0)
    val eventName = MutableLiveData<String?>(null)
    /**
     * -1 is the starting value that observers receive before any other code is posted.
     */
    val errorCode = MutableLiveData(-1)
    @JvmField val allParticipants = HashMap<String, Participant>()
    val attendances = HashMap<String, Attendance>()
    /**
     * Never edited directly by callers; updateVisibleParticipants clears it and refills it from
     * allParticipants.
     */
    private val visibleParticipants = ArrayList<Participant>(0)

    // 1 = e-mail, 2 = telephone
    var channelMode = 2
        /**
         * Only selectChannelMode can change the mode, and it checks the value and recomputes the
         * visible list.
         */
        private set
    /**
     * These flags only matter when filterByAttendance is true; each one matches one attendance
     * status code from 0 to 5 in updateVisibleParticipants.
     */
    var includeNo = true
    var includeYes = true
    var includeNoResponse = true
    var includeLate = true
    var includeMaybe = true
    var includeOther = true

    /**
     * Rebuilt on every read. Null or empty addresses are skipped silently, and malformed ones are
     * left out and reported. Because warningText is overwritten, only the last invalid
     * participant's name is posted; for example A valid, B "bob@", C "x" gives [A] and posts C's
     * name.
     */
    val emailAddresses: List<String>
        get() {
            val list = ArrayList<String>()
            var warn = false
            var warningText = ""
            for (participant in visibleParticipants) {
                if (participant.mail != null && participant.mail!!.isNotEmpty()) {
                    if (!TextUtils.isEmpty(participant.mail)
                            && Patterns.EMAIL_ADDRESS
                                    .matcher(participant.mail)
                                    .matches()) {
                        list.add(participant.mail!!)
                    } else {
                        warn = true
                        warningText = participant.name
                    }
                }
            }
            if (warn) {
                // postValue can be called from any thread, so the getter can be read off the main
                // thread.
                this.warningText.postValue(warningText)
            }
            return list
        }
    /**
     * Unlike emailAddresses, numbers are not checked for format; any non-empty telephone value is
     * included.
     */
    val phoneNumbers: List<String>
        get() {
            val list = ArrayList<String>()
            for (participant in visibleParticipants) {
                if (participant.telephone != null && participant.telephone!!.isNotEmpty()) {
                    list.add(participant.telephone!!)
                }
            }
            return list
        }

    /**
     * A repeated key replaces the earlier participant, and every put runs a full recompute of the
     * visible list.
     */
    fun putParticipant(key: String, participant: Participant) {
        allParticipants[key] = participant
        updateVisibleParticipants()
    }

    // Keeps only participants reachable through the selected channel
    private fun filterByChannel(participants: Collection<Participant>): Collection<Participant> {
        val list = ArrayList<Participant>()
        for (participant in participants) {
            if (channelMode == 1 && participant.mail != null && participant.mail!!.isNotEmpty()) {
                list.add(participant)
                continue
            }
            // Since selectChannelMode only allows 1 or 2, every participant goes through exactly
            // one of these two checks.
            if (channelMode == 2 && participant.telephone != null && participant.telephone!!.isNotEmpty()) {
                list.add(participant)
            }
        }
        return list
    }

    fun updateVisibleParticipants() {
        visibleParticipants.clear()
        if (filterByAttendance) {
            val list = ArrayList<Participant>()
            for ((key, value) in allParticipants) {
                // When filtering by attendance, participants with no attendance entry are dropped
                // entirely rather than treated as no response.
                val attendance = attendances[key] ?: continue
                // A status outside 0 to 5 throws instead of being included or skipped.
                val include = when (attendance.status) {
                    0 -> includeNoResponse
                    1 -> includeYes
                    2 -> includeNo
                    3 -> includeMaybe
                    4 -> includeLate
                    5 -> includeOther
                    else -> throw CannotHappenException()
                }
                if (include) {
                    list.add(value)
                }
            }
            visibleParticipants.addAll(filterByChannel(list))
        } else {
            visibleParticipants.addAll(filterByChannel(allParticipants.values))
        }
        // The posted count is taken after the channel filter, so it matches what emailAddresses or
        // phoneNumbers will iterate.
        participantCount.postValue(visibleParticipants.size)
    }

    fun selectChannelMode(mode: Int) {
        if (mode != 1 && mode != 2) {
            throw CannotHappenException()
        }
        channelMode = mode
        updateVisibleParticipants()
    }

    fun sendMessageToAllEvents() {
        // The coroutine is launched in GlobalScope, so it is not tied to this view model's
        // lifecycle, and its work starts on the main thread.
        GlobalScope.launch(Dispatchers.Main) { SendMessageToAllEventsCoroutine(this@SendMessageFragmentViewModel)() }
    }

    fun sendMessageToSingleEvent(eventKey: String, instanceKey: String?) {
        GlobalScope.launch(Dispatchers.Main) { SendMessageToSingleEventCoroutine(this@SendMessageFragmentViewModel, eventKey, instanceKey)() }
    }

    fun sendToParticipant(eventKey: String, participantKey: String) {
        GlobalScope.launch(Dispatchers.Main) {
            // first() suspends until the event flow emits once, so the name is in place before the
            // participant coroutine object is created.
            selectedEventName = readEventsRepo.observeEvent(eventKey).first().name
            SendToParticipantCoroutine(this@SendMessageFragmentViewModel, eventKey, participantKey)
        }
    }
}
