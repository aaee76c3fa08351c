/*
 * Three column limits, NONE included; @Keep stops shrinkers removing or renaming them.
 */
package com.dorvarex.contactspicker

import androidx.annotation.Keep

@Keep
enum class LimitColumn {
    EMAIL,
    PHONE,
    NONE
}
