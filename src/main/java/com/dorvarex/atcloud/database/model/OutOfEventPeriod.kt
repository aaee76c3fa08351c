/*
 * Holds a period with start and end strings, a description and a status code.
 */
package com.dorvarex.atcloud.database.model

import androidx.annotation.Keep

@Keep
data class OutOfEventPeriod (
        var startDateTime: String,
        var endDateTime: String,
        var description: String,
        var statusDuringPeriod: Int = 0
)
