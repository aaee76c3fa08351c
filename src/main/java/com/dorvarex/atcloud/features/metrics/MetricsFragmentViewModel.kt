package com.dorvarex.atcloud.features.metrics

import androidx.lifecycle.ViewModel

class MetricsFragmentViewModel() : ViewModel() {

    /**
     * Set in MetricsFragment.onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var metricsData: MetricsDataImpl

}
