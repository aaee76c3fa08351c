package app.livedata.combine;

import l.t.g0;
import l.t.q_2;
import l.t.w;
import l.t.x;

import p.j.c.j_2;

/**
 * Moves the tracked observer from the old owner's lifecycle to the new owner's lifecycle.
 */
public final class LifecycleBindObserver implements g0 {
    public final OwnerTrackingObserver this$0;

    public LifecycleBindObserver(OwnerTrackingObserver observer) {
        this.this$0 = observer;
    }

    @Override // l.t.g0
    public final void a(Object obj) {
        OwnerTrackingObserver observer = this.this$0;
        w newOwner = (w) obj;
        j_2.e(observer, "this$0");
        w oldOwner = observer.owner;
        // On the first call owner is null, so there is nothing to detach.
        if (oldOwner != null) {
            q_2 lifecycle = oldOwner.getLifecycle();
            if (lifecycle != null) {
                x registry = (x) lifecycle;
                // Detach from the previous owner's lifecycle
                registry.d("removeObserver");
                registry.b_4.k(observer);
            }
        }
        // The old owner is detached first, so the observer is never left on two lifecycles. owner
        // is updated only after registration.
        newOwner.getLifecycle().a(observer);
        observer.owner = newOwner;
    }
}
