/*
 * Holds one instance's start and end strings, note, event key and a string-keyed attendance map.
 */
package com.dorvarex.atcloud.database.dbmodel

import androidx.annotation.Keep

@Keep
data class Instance(var startDateTime: String="", var endDateTime: String="", var note: String="", var eventKey: String="",
                    var attendances: MutableMap<String, Boolean> = mutableMapOf<String, Boolean>())
