package app.event.ui;

public final class NoOpTabConfigurator implements f.g.b.c.b0.e.b {
    /**
     * Shared instance with no state; TabSetupObserver passes it to every tab mediator it builds.
     */
    public static final NoOpTabConfigurator instance = new NoOpTabConfigurator();
}
