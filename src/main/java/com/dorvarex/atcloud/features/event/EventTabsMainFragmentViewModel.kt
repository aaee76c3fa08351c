/*
 * Keeps the tabs fragment's pending transition flag, argument guard and last tab index across
 * recreation.
 */
package com.dorvarex.atcloud.features.event

import androidx.lifecycle.ViewModel

class EventTabsMainFragmentViewModel : ViewModel() {

    var sharedElementPending = false
    var argsLoaded = false
    var lastTabPosition = -1


}
