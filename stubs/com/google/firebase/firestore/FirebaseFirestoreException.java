// Stand-in for Cloud Firestore's FirebaseFirestoreException (not served): a failed read or write.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    FirebaseFirestoreException(String message) {
        super(message);
    }
}
