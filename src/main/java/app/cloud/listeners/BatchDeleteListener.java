/*
 * Deletes every document a query returned. It queues one delete per document reference on the
 * given WriteBatch and then commits, so the deletes are applied together.
 */
package app.cloud.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;

import java.util.Iterator;

public final class BatchDeleteListener implements OnSuccessListener {

    public final WriteBatch batch;

    public BatchDeleteListener(WriteBatch batch) {
        this.batch = batch;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        WriteBatch batch = this.batch;
        QuerySnapshot it = (QuerySnapshot) obj;
        Iterator<QueryDocumentSnapshot> s = it.iterator();
        while (s.hasNext()) {
            batch.delete(s.next().getReference());
        }

        // Commit is called even for an empty result, after all deletes have been queued.
        batch.commit();
    }
}
