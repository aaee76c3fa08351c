// Stand-in for Cloud Storage's StorageReference (not served): uploads, downloads and deletes in-memory bytes at a path.
package com.google.firebase.storage;

import android.app.ActivityThread;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    /** Slashes in the child path are normalised: "/a//b/" under "x" is "x/a/b". */
    public StorageReference child(String pathString) {
        String p = (path + "/" + pathString).replaceAll("/+", "/").replaceAll("^/|/$", "");
        return new StorageReference(storage, p);
    }

    /** The path from the bucket's root, starting with a slash. */
    public String getPath() {
        return "/" + path;
    }

    public UploadTask putBytes(byte[] bytes) {
        return new UploadTask(storage.files(), path, bytes.clone());
    }

    /** Reads the file or content Uri now; the bytes are stored when the task completes. */
    public UploadTask putFile(Uri uri) {
        try (InputStream in = "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath())
                : ActivityThread.currentApplication().getContentResolver().openInputStream(uri)) {
            return new UploadTask(storage.files(), path, in.readAllBytes());
        } catch (IOException e) {
            return new UploadTask(storage.files(), path, e);
        }
    }

    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        byte[] bytes = storage.files().get(path);
        // Firebase fails these, and delete() on a missing path, with a StorageException carrying
        // an error code; here the task fails with the plain exception, so no error code can be
        // read.
        if (bytes == null) return done(null, new FileNotFoundException("Object does not exist at location: " + getPath()));
        if (bytes.length > maxDownloadSizeBytes) return done(null, new IndexOutOfBoundsException("the maximum allowed buffer size was exceeded."));
        return done(bytes.clone(), null);
    }

    public Task<Void> delete() {
        Map<String, byte[]> files = storage.files();
        return files.remove(path) == null ? done(null, new FileNotFoundException("Object does not exist at location: " + getPath())) : done(null, null);
    }

    private static <T> Task<T> done(T result, Exception e) {
        TaskCompletionSource<T> tcs = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (e == null) tcs.setResult(result); else tcs.setException(e);
        });
        return tcs.getTask();
    }

    @Override
    public String toString() {
        return "gs://local" + getPath();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StorageReference && ((StorageReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
