/*
 * Two contact-picker selection modes; @Keep stops shrinkers removing or renaming them.
 */
package com.dorvarex.contactspicker

import androidx.annotation.Keep

@Keep
enum class ChoiceMode {
    CHOICE_MODE_MULTIPLE,
    CHOICE_MODE_SINGLE
}
