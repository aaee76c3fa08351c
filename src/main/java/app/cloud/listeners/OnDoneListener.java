/*
 * Runs a caller-supplied callback when a task succeeds and ignores the task's result value.
 */
package app.cloud.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnDoneListener implements OnSuccessListener {

    public final Function0<Unit> onDone;

    public OnDoneListener(Function0<Unit> onDone) {
        this.onDone = onDone;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        Function0<Unit> onDone = this.onDone;
        // Invoked on each onSuccess call; the result object is not passed on.
        onDone.invoke();
    }
}
