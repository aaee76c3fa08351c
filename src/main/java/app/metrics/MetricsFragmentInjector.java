/*
 * Hilt entry point that injects dependencies into the metrics fragment.
 */
package app.metrics;

import com.dorvarex.atcloud.features.metrics.MetricsFragment;

public interface MetricsFragmentInjector {
    void injectMetricsFragment(MetricsFragment fragment);
}
