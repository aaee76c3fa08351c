// Stand-in for Cloud Storage's UploadTask (not served): stores the bytes on the main thread unless cancelled first.
package com.google.firebase.storage;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Task methods not forwarded below, such as continueWith or addOnCanceledListener, keep Task's
 * default, which throws UnsupportedOperationException, unlike Firebase's UploadTask.
 */
public class UploadTask extends Task<UploadTask.TaskSnapshot> {
    private final CancellationTokenSource cancel = new CancellationTokenSource();
    private final TaskCompletionSource<TaskSnapshot> tcs = new TaskCompletionSource<>(cancel.getToken());
    private final Task<TaskSnapshot> task = tcs.getTask();

    UploadTask(Map<String, byte[]> files, String path, Object bytesOrError) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (task.isComplete() || cancel.getToken().isCancellationRequested()) return;
            if (bytesOrError instanceof Exception) {
                tcs.trySetException((Exception) bytesOrError);
                return;
            }
            files.put(path, (byte[]) bytesOrError);
            tcs.trySetResult(new TaskSnapshot());
        });
    }

    /** True when the upload had not finished yet and now ends cancelled. */
    public boolean cancel() {
        if (task.isComplete()) return false;
        // Firebase fails a cancelled upload with a canceled error; here the task is only
        // cancelled, so failure listeners are not called.
        cancel.cancel();
        return true;
    }

    /**
     * Firebase's snapshot reports metadata and byte counts; this one carries nothing.
     */
    public class TaskSnapshot {
    }

    @Override public Task<TaskSnapshot> addOnCompleteListener(OnCompleteListener<TaskSnapshot> l) { return task.addOnCompleteListener(l); }
    @Override public Task<TaskSnapshot> addOnCompleteListener(Executor e, OnCompleteListener<TaskSnapshot> l) { return task.addOnCompleteListener(e, l); }
    @Override public Task<TaskSnapshot> addOnFailureListener(OnFailureListener l) { return task.addOnFailureListener(l); }
    @Override public Task<TaskSnapshot> addOnFailureListener(Activity a, OnFailureListener l) { return task.addOnFailureListener(a, l); }
    @Override public Task<TaskSnapshot> addOnFailureListener(Executor e, OnFailureListener l) { return task.addOnFailureListener(e, l); }
    @Override public Task<TaskSnapshot> addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> l) { return task.addOnSuccessListener(l); }
    @Override public Task<TaskSnapshot> addOnSuccessListener(Activity a, OnSuccessListener<? super TaskSnapshot> l) { return task.addOnSuccessListener(a, l); }
    @Override public Task<TaskSnapshot> addOnSuccessListener(Executor e, OnSuccessListener<? super TaskSnapshot> l) { return task.addOnSuccessListener(e, l); }
    @Override public Exception getException() { return task.getException(); }
    @Override public TaskSnapshot getResult() { return task.getResult(); }
    @Override public <X extends Throwable> TaskSnapshot getResult(Class<X> c) throws X { return task.getResult(c); }
    @Override public boolean isCanceled() { return task.isCanceled(); }
    @Override public boolean isComplete() { return task.isComplete(); }
    @Override public boolean isSuccessful() { return task.isSuccessful(); }
}
