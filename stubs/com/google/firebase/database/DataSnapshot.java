// Stand-in for the Realtime Database's DataSnapshot (not served): the value read at one location.
package com.google.firebase.database;

import com.google.firebase.firestore.util.CustomClassMapper;

public class DataSnapshot {
    final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    /** The value mapped to the given class (beans by their setters and public fields), or null when absent. */
    public <T> T getValue(Class<T> valueType) {
        return CustomClassMapper.convertToCustomClass(value, valueType);
    }
}
