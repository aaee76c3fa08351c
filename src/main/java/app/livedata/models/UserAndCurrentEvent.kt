/*
 * Pairs an Event with an ATCUser in one mutable value.
 */
package app.livedata.models

import com.dorvarex.atcloud.database.model.ATCUser
import com.dorvarex.atcloud.database.model.Event

data class UserAndCurrentEvent(@JvmField var event: Event, @JvmField var user: ATCUser)
