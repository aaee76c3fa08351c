/*
 * Hilt entry point that injects dependencies into MetricsFragment2.
 */
package app.metrics;

public interface ParticipantFragmentInjector {
    void injectMetricsFragment2(MetricsFragment2 fragment);
}
