package com.dorvarex.atcloud.database.atzmodel;

import androidx.annotation.Keep;

/**
 * An event of the backup file, read by Gson from its "events" array.
 */
@Keep
public class Event {
    private long id;
    private String name;
    private String description;

    public long getId() {
        return id;
    }
    public String getName() {
        return name;
    }
    public String getDescription() {
        return description;
    }
}
