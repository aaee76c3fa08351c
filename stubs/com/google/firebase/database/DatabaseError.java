// Stand-in for the Realtime Database's DatabaseError (not served): the in-memory tree cancels no read, so none is made.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
