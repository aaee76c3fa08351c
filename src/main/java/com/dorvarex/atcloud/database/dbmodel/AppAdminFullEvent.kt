package com.dorvarex.atcloud.database.dbmodel

import androidx.annotation.Keep

/**
 * A whole event of the legacy Realtime Database (events/{key}), read once for the migration.
 */
@Keep
data class AppAdminFullEvent(var generalInfo: GeneralInfo = GeneralInfo(),
                             var participants: MutableMap<String, Participant> = mutableMapOf(),
                             var instances: MutableMap<String, Instance> = mutableMapOf(),
                             var attendances: MutableMap<String, Attendance> = mutableMapOf())
