/*
 * Keeps the last long-clicked card position across configuration changes.
 */
package com.dorvarex.atcloud.features.participants

import androidx.lifecycle.ViewModel

class ParticipantsOverviewFragmentViewModel : ViewModel() {
    var position = 0
}
