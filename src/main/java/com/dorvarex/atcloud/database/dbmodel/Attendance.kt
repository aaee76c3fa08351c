/*
 * Holds one attendance record as a mutable data class, linking a participant key to an instance
 * key with an integer status, a note and flags.
 */
package com.dorvarex.atcloud.database.dbmodel

import androidx.annotation.Keep

@Keep
data class Attendance(var participantKey: String = "", var instanceKey: String = "", var status: Int = 0,
                      var note: String = "", var isLate: Boolean = false,
                      var isChildPickupMade: Boolean = false, var isPayed: Boolean = false,
                      var isBreakMade: Boolean = false)
