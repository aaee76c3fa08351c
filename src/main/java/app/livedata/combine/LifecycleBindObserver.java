/*
 * Observes LifecycleOwner values and moves an OwnerTrackingObserver from the previous owner's
 * lifecycle to the new one, then records the new owner in its owner field, so the tracked observer
 * follows whichever owner was emitted last.
 */
package app.livedata.combine;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;


public final class LifecycleBindObserver implements Observer {
    public final OwnerTrackingObserver this$0;

    public LifecycleBindObserver(OwnerTrackingObserver observer) {
        this.this$0 = observer;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        OwnerTrackingObserver observer = this.this$0;
        LifecycleOwner newOwner = (LifecycleOwner) obj;
        Intrinsics.checkNotNullParameter(observer, "this$0");
        LifecycleOwner oldOwner = observer.owner;
        if (oldOwner != null) {
            Lifecycle lifecycle = oldOwner.getLifecycle();
            if (lifecycle != null) {
                // The cast requires the old owner's lifecycle to be a LifecycleRegistry; any other
                // Lifecycle implementation throws ClassCastException here.
                LifecycleRegistry registry = (LifecycleRegistry) lifecycle;
                // Detach from the previous owner's lifecycle
                registry.removeObserver(observer);
            }
        }
        // A null owner fails here, after removal from the old lifecycle but before the owner field
        // is updated.
        newOwner.getLifecycle().addObserver(observer);
        observer.owner = newOwner;
    }
}
