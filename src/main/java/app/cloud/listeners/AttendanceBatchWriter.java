/*
 * Applies one map of fields to every document a query returned. Each document gets a merge write
 * queued on the caller's WriteBatch, and the batch is committed once after the loop.
 */
package app.cloud.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.WriteBatch;

import com.google.common.collect.ImmutableMap;

public final class AttendanceBatchWriter implements OnSuccessListener {

    public final WriteBatch batch;
    /**
     * Fields merged into each document; fields not named in this map keep their stored values.
     */
    public final ImmutableMap target;

    public AttendanceBatchWriter(WriteBatch batch, ImmutableMap target) {
        this.batch = batch;
        this.target = target;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        WriteBatch batch = this.batch;
        ImmutableMap target = this.target;
        QuerySnapshot it = (QuerySnapshot) obj;

        // Merge the same data into every returned document
        for (DocumentSnapshot doc : it.getDocuments()) {
            batch.set(doc.getReference(), target, SetOptions.merge());
        }

        // The commit runs even when the query returned no documents.
        batch.commit();
    }
}
