package com.dorvarex.atcloud.features.metrics

import app.metrics.RowRenderer

/**
 * Built by reflection from a class name, so each subclass needs a public no-argument constructor.
 */
abstract class MetricsDataImpl : RowRenderer {
    /**
     * Called when the hosting fragment's view is destroyed.
     */
    open fun release() {
    }
}
