// Stand-in for the Realtime Database's DatabaseError (not served): the in-memory tree cancels no read, so none is made.
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }
}
