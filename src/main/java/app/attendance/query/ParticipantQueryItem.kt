/*
 * Pairs a participant with its document id, exposing both as plain Java fields.
 */
package app.attendance.query

import com.dorvarex.atcloud.database.model.Participant

class ParticipantQueryItem(@JvmField val participantItem: Participant, @JvmField val participantId: String) :
    QueryItem<Participant>(participantItem, participantId)
