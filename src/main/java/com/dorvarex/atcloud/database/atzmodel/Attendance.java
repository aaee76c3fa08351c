/*
 * Plain data record for one participant's attendance at one event instance: a status code, a late
 * flag and a note. Status codes map to short text through Android string resources. Ids are stored
 * as int, but the instance and participant getters widen them to long.
 */
package com.dorvarex.atcloud.database.atzmodel;

import android.content.Context;

import androidx.annotation.Keep;

import com.dorvarex.atcloud.R;

@Keep
public class Attendance {

    /**
     * Status codes run from 0 to 4. getStatusText maps 1 to 4 to strings and returns an empty
     * string for 0 or any other value.
     */
    private final static int STATUS_NOT_SET = 0;
    private final static int STATUS_IN = 1;
    private final static int STATUS_OUT = 2;
    private final static int STATUS_UNKNOWN = 3;
    private final static int STATUS_SICK = 4;

    private long id;
    private int participant_id;
    private int instance_id;
    private int status;
    private boolean isLate;
    private String note;

    public long getId() {
        return id;
    }
    public long getInstanceId() {
        return instance_id;
    }
    public boolean getIsLate() {
        return isLate;
    }
    public String getNote() {
        return note;
    }
    public long getParticipantId() {
        return participant_id;
    }
    public int getStatus() {
        return status;
    }

    public String getStatusText(Context context) {
        switch(status) {
            case STATUS_IN:
                return context.getString(R.string.short_in);
            case STATUS_OUT:
                return context.getString(R.string.short_out);
            case STATUS_UNKNOWN:
                return context.getString(R.string.short_unknown);
            case STATUS_SICK:
                return context.getString(R.string.short_sick);
            default:
                return "";
        }
    }

    public void setId(long id) {
        this.id = id;
    }
    public void setInstanceId(int instanceId) {
        this.instance_id = instanceId;
    }
    public void setIsLate(boolean isLate) {
        this.isLate = isLate;
    }
    public void setNote(String note) {
        // A null note is stored as an empty string.
        if (note == null) {
            this.note = "";
        }
        else {
            this.note = note;
        }
    }
    public void setParticipantId(int participantId) {
        this.participant_id = participantId;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    /**
     * Overload for integer flags: any non-zero value, such as 2, counts as late, and only 0 means
     * not late.
     */
    public void setIsLate(int isLate) {
        this.isLate = isLate != 0;
    }
}
