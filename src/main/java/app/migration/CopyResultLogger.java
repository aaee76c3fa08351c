/*
 * Logs the outcome of a byte-array task at error level through Timber, with one shared INSTANCE
 * serving as the listener.
 */
package app.migration;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Objects;

import timber.log.Timber;

public final class CopyResultLogger implements OnCompleteListener<byte[]> {
    public static final CopyResultLogger INSTANCE = new CopyResultLogger();
    @Override
    public final void onComplete(Task<byte[]> it) {
        if (it.isSuccessful()) {
            Timber.e("MIGRATION: the copy was succesfull.", new Object[0]);
        } else {
            Exception exception = it.getException();
            // Fails fast if getException() gives null for a failed task.
            Objects.requireNonNull(exception);
            // Only the localized message fills the %s slot, so the stack trace of the failure is
            // not logged.
            Timber.e("MIGRATION: the copy failed due to: %s", new Object[]{exception.getLocalizedMessage()});
        }
    }
}
