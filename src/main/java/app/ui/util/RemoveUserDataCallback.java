package app.ui.util;

import com.dorvarex.common.exceptions.DebugInRelease;

import f.g.b.b.l.f_2;
import f.g.d.v.v_2;
import f.g.d.v.w;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Gathers d() of every document in the received w into keys, sized up front from the collection.
 */
public final class RemoveUserDataCallback implements f_2 {
    public final f_2 callback;

    public RemoveUserDataCallback(f_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void a(Object object) {
        w currentEvents = (w) object;
        ArrayList keys = new ArrayList<>(currentEvents.size());
        Iterator iterator = currentEvents.iterator();
        while (true) {
            // The iterator must be a w.a; any other iterator type throws ClassCastException.
            w.a documentIterator = (w.a) iterator;
            if (!documentIterator.hasNext()) {
                u.a.a.d.a("in remove user data", new Object[0]);
                throw new DebugInRelease();
            } else {
                keys.add(((v_2) documentIterator.next()).d());
                continue;
            }
        }
    }
}
