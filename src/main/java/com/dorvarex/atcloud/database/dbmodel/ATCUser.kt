package com.dorvarex.atcloud.database.dbmodel

import androidx.annotation.Keep

/**
 * The user record of the legacy Realtime Database (users/{uid}), read once for the migration.
 */
@Keep
data class ATCUser(
    var appRateOk: Boolean? = false,
    var dateOfFirstUse: String = "",
    var mail: String = "",
    var prefBreakRegistration: Boolean = false,
    var prefChildPickUpRegistration: Boolean = false,
    var prefLateRegistration: Boolean = false,
    var prefPaymentMadeRegistration: Boolean = false,
    var ownedEvents: Map<String, Boolean> = emptyMap()
)
