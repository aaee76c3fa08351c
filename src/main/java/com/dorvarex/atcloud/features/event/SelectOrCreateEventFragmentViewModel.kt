/*
 * Holds the scroll position and a one-time refresh flag across fragment view recreation.
 */
package com.dorvarex.atcloud.features.event

import android.os.Parcelable
import androidx.lifecycle.ViewModel

class SelectOrCreateEventFragmentViewModel : ViewModel() {
    var scrollState: Parcelable? = null
    var needsRefresh = true
}
