package app.metrics;

/**
 * The Hilt component implements this; HiltMetricsFragmentBase.inject calls it on first attach.
 */
public interface ParticipantFragmentInjector {
    void injectParticipantFragment(MetricsFragment2 fragment);
}
