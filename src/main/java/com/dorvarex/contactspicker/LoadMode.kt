/*
 * Async and sync load modes, whose names @Keep preserves under code shrinking.
 */
package com.dorvarex.contactspicker

import androidx.annotation.Keep

@Keep
enum class LoadMode {
    LOAD_ASYNC,
    LOAD_SYNC
}
