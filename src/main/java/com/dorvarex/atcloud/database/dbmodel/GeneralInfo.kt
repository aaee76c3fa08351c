/*
 * Holds an event's descriptive fields plus string-keyed maps of instances, participants and
 * administrators, with each administrator stored as an EventAdministrator value.
 */
package com.dorvarex.atcloud.database.dbmodel

import androidx.annotation.Keep

/**
 * Each map default is evaluated per construction, so every object gets its own map instead of
 * sharing one.
 */
@Keep
data class GeneralInfo(var name: String="", var color: Int=0, var isShared: Boolean=false, var description: String="",
                       var owner: String="", var startDate: String = "", var endDate: String = "",
                       var instances: MutableMap<String, Boolean> = mutableMapOf<String, Boolean>(),
                       var participants: MutableMap<String, Boolean> = mutableMapOf<String, Boolean>(),
                       var administrators: MutableMap<String, EventAdministrator> = mutableMapOf<String, EventAdministrator>(),
                       var isLogoAvailable: Boolean = false, var logoRef: String = "")
