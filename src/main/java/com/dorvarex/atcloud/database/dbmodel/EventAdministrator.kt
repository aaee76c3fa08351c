/*
 * Holds an administrator's name, integer level and mail as mutable properties.
 */
package com.dorvarex.atcloud.database.dbmodel

import androidx.annotation.Keep

@Keep
data class EventAdministrator(var name: String="", var adminLevel: Int=0, var mail: String = "")
