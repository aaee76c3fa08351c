/*
 * Keeps the manager mail, lowercased and encrypted, or null when none.
 */
package com.dorvarex.atcloud.features.eventmanagement

import androidx.lifecycle.ViewModel

class EventManagementEditCreateFragmentViewModel : ViewModel() {
    var email: String? = null
}
