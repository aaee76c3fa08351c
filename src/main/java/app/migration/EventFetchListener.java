/*
 * Starts the per-event reads once an earlier step of the migration succeeds. With no keys, it
 * finishes the migration at once. Otherwise, each key gets a single-value read under "events", and
 * every read's listener shares one map and one counter. A failed task only sets an error status.
 */
package app.migration;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.dorvarex.atcloud.database.dbmodel.AppAdminFullEvent;
import com.dorvarex.atcloud.features.migration.MigrationFragment;

import java.util.HashMap;
import java.util.List;

/**
 * Fetches every listed event once the task has completed
 */
public final class EventFetchListener implements OnCompleteListener<Void> {
    public final List<String> eventKeys;
    public final MigrationFragment fragment;
    public EventFetchListener(List<String> eventKeys, MigrationFragment fragment) {
        this.eventKeys = eventKeys;
        this.fragment = fragment;
    }
    @Override
    public final void onComplete(Task<Void> task) {
        // If the task failed, its error is shown as the status, so no event is fetched.
        if (!task.isSuccessful()) {
            fragment.setStatus("Migration failed: " + task.getException());
            return;
        }
        if (eventKeys.size() == 0) {
            fragment.finishMigration();
        } else {
            // Counter shared with every event listener
            int[] remaining = {eventKeys.size()};
            // The map is sized to the key count and handed to every listener, so all events read
            // land in the same map.
            HashMap<String, AppAdminFullEvent> events = new HashMap<>(eventKeys.size());
            for (String key : eventKeys) {
                // Reads complete asynchronously, so once the loop ends the status shows the last
                // key rather than the event being read.
                fragment.setStatus("Working on event " + key);
                DatabaseReference reference = FirebaseDatabase.getInstance().getReference().child("events");
                reference.child(key).addListenerForSingleValueEvent(new MigrationDataListener(fragment, events, key, remaining, eventKeys));
            }
        }
    }
}
