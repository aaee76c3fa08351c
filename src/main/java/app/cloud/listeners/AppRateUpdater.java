/*
 * When a document read succeeds and the snapshot exists, sets appRateOk to true on the current
 * user's document in the users collection. The write merges, so the user's other fields stay as
 * they are and the document is created if it is missing.
 */
package app.cloud.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import java.util.HashMap;

public final class AppRateUpdater implements OnSuccessListener {

    /**
     * Supplies the uid that names the user document to update.
     */
    public final FirestoreUserRepo owner;

    public AppRateUpdater(FirestoreUserRepo owner) {
        this.owner = owner;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        FirestoreUserRepo owner = this.owner;
        DocumentSnapshot it = (DocumentSnapshot) obj;
        // A snapshot for a missing document writes nothing, so the flag is set only after the read
        // found a document.
        if (it.exists()) {
            HashMap entry = new HashMap();
            entry.put("appRateOk", Boolean.TRUE);
            String uid = owner.getUid();
            FirebaseFirestore firestore = FirebaseFirestore.getInstance();
            CollectionReference users = firestore.collection("users");
            DocumentReference user = users.document(uid);
            user.set(entry, SetOptions.merge());
        }
    }
}
