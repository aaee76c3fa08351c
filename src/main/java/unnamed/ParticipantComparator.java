/*
 * Orders QueryItem elements by the lowercase name or lowercase last name of the Participant each
 * wraps, choosing the field from sortMode.
 */
package unnamed;

import app.attendance.query.QueryItem;
import app.common.util.CompareUtils;
import com.dorvarex.atcloud.database.model.Participant;

import java.util.Comparator;

public final class ParticipantComparator<T> implements Comparator<T> {

    // 0 sorts by name, 1 sorts by last name
    public final int sortMode;

    @Override

    public final int compare(T first, T second) {
        // Both arguments must be QueryItems holding Participants, or the casts throw
        // ClassCastException; modes other than 0 or 1 throw NullPointerException.
        int mode = this.sortMode;
        if (mode != 0) {
            if (mode == 1) {
                return CompareUtils.compareValues(((Participant) ((QueryItem) first).getItem()).getLastnameLowercase(), ((Participant) ((QueryItem) second).getItem()).getLastnameLowercase());
            }
            throw null;
        }
        return CompareUtils.compareValues(((Participant) ((QueryItem) first).getItem()).getNameLowercase(), ((Participant) ((QueryItem) second).getItem()).getNameLowercase());
    }

    /**
     * The mode stays fixed for the comparator's lifetime.
     */
    public ParticipantComparator(int mode) {
        this.sortMode = mode;
    }
}
