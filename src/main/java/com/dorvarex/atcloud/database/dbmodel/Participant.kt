/*
 * Holds one participant's contact details, an event key, string-keyed attendance flags and
 * lowercase name copies; since every parameter has a default, Kotlin also generates a no-argument
 * constructor.
 */
package com.dorvarex.atcloud.database.dbmodel

import androidx.annotation.Keep

/**
 * Keeps these properties from being stripped or renamed by code shrinking.
 */
@Keep
data class Participant (var name: String = "",
                        var telephone: String = "",
                        var mail: String = "",
                        var address: String = "",
                        var company: String = "",
                        var jobtitle: String = "",
                        var note: String = "",
                        var eventKey: String = "",
                        var attendances: MutableMap<String, Boolean> = mutableMapOf(),
                        var isActive: Boolean = false,
                        var isPhotoAvailable: Boolean = false,
                        var thumbnailRef: String = "",
                        var nameLowercase: String = "",
                        var lastnameLowercase: String = ""

)
