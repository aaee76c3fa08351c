/*
 * Timeout guard for an async task. When run, if the future has not finished it is cancelled with
 * interruption, a warning is logged and the optional follow-up action runs. If the future is
 * already done or cancelled, nothing happens.
 */
package f.b.a.a;

import java.util.concurrent.Future;

public final class a0 implements Runnable {
    public final Future M0;
    public final Runnable N0;

    public a0(Future future, Runnable timeoutAction) {
        M0 = future;
        N0 = timeoutAction;
    }

    @Override
    public final void run() {
        if (!M0.isDone() && !M0.isCancelled()) {
            // Passing true interrupts the running task's thread.
            M0.cancel(true);
            f.g.b.b.g.j.a.b("BillingClient", "Async task is taking too long, cancel it!");
            Runnable runnable = N0;
            if (runnable != null) {
                runnable.run();
            }
        }
    }
}
