/*
 * Describes a user with four constructor flags, mutable preference and usage fields, and constants
 * spelling some of its property names.
 */
package com.dorvarex.atcloud.database.model

import androidx.annotation.Keep

@Keep
data class ATCUser(
    var testData: Boolean = false,
    var isVip: Boolean = false,
    var subscriptionActive: Boolean = false,
    var appRateOk: Boolean? = false
) {

    /**
     * Body properties like this one are outside the generated equals, hashCode, toString and copy.
     */
    var admin: Boolean = false

    var prefBreakRegistration: Boolean = false

    var prefChildPickUpRegistration: Boolean = false

    var prefLateRegistration: Boolean = false

    var prefPaymentMadeRegistration: Boolean = false

    var dateOfFirstUse: String = ""

    var dateOfLastUse: String = ""

    /**
     * Defaults to "unset" rather than empty, unlike the other strings.
     */
    var mail: String = "unset"

    var accountImage: String? = ""

    /**
     * Each constant's text equals a property name exactly.
     */
    companion object {
        const val TEST_DATA = "testData"
        const val FIELD_ACCOUNT_IMAGE = "accountImage"
        const val FIELD_FIRST_USE = "dateOfFirstUse"
        const val FIELD_LAST_USE = "dateOfLastUse"
        const val FIELD_IS_VIP = "isVip"
        const val FIELD_MAIL = "mail"
        const val FIELD_APP_RATE_OK = "appRateOk"
    }
}
