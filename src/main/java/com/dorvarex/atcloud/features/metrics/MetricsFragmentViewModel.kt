/*
 * Holds the chosen renderer and the latest attendance table for the metrics screen.
 */
package com.dorvarex.atcloud.features.metrics

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.event.attendance.AttendanceTable

class MetricsFragmentViewModel() : ViewModel() {

    lateinit var metricsData: MetricsDataImpl

    val tableData = MutableLiveData<AttendanceTable>()

}
