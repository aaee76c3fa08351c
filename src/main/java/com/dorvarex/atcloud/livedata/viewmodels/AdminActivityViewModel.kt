/*
 * ViewModel keeping a QueryMarker and one SpannableStringBuilder alive across configuration
 * changes.
 */
package com.dorvarex.atcloud.livedata.viewmodels

import android.text.SpannableStringBuilder
import androidx.lifecycle.ViewModel
import app.attendance.query.QueryMarker

class AdminActivityViewModel(@JvmField val useCases: QueryMarker) : ViewModel() {
    val builder: SpannableStringBuilder = SpannableStringBuilder()
}
