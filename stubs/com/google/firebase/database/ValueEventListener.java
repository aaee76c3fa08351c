// Stand-in for the Realtime Database's ValueEventListener (not served): receives the value read at a location.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
