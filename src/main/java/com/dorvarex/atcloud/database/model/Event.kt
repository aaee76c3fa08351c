/*
 * Holds an event owned by a user, with its start and end dates kept as formatted strings. It also
 * stores a name, a color, a shared flag, a description and an owner picture. A logo reference and
 * an admin map turn a null assignment into an empty value. Companion constants name each stored
 * field.
 */
package com.dorvarex.atcloud.database.model

import androidx.annotation.Keep

import app.intent.formatDate

import org.joda.time.LocalDate

@Keep
data class Event (
        var owner: String,
        var startDate: String,
        var endDate: String,
        var name: String = "",
        var color: Int = 0,
        var shared: Boolean = false,
        var description: String? = "",
        var ownerProfilePic: String? = ""
) {
        /**
         * Both dates are formatted from the same d. endDate is formatted from d.plusYears(1).
         */
        constructor(
                owner: String,
                d: LocalDate
        ) : this(owner, formatDate(d), formatDate(d.plusYears(1)))

        /**
         * The no-argument constructor starts the event on the current local date and ends it one
         * year later.
         */
        constructor() : this("", LocalDate())

        /**
         * Assigning null stores "", so once set, the value read back is never null.
         */
        var logoRef: String? = ""
                set(value) {
                        field = value ?: ""
                }

        /**
         * Assigning null stores an empty map instead, so readers can iterate it without a null
         * check.
         */
        var admins: Map<String, Int>? = emptyMap()
                set(value) {
                        field = value ?: emptyMap()
                }


        companion object {
                const val OWNER = "owner"
                const val OWNER_PROFILE_PIC = "ownerProfilePic"
                const val START_DATE = "startDate"
                const val END_DATE = "endDate"
                const val NAME = "name"
                const val DESCRIPTION = "description"
                const val COLOR = "color"
                const val SHARED = "shared"
                const val ADMINS = "admins"
                const val LOGO_REF = "logoRef"
        }
}
