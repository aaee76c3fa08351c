/*
 * Logs each item of the observed list at debug level, one line per item, using its toString; an
 * empty list logs nothing.
 */
package app.navpane;

import androidx.lifecycle.Observer;

import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

public final class ScheduledItemsObserver implements Observer<List<?>> {
    public static final ScheduledItemsObserver INSTANCE = new ScheduledItemsObserver();

    @Override
    public final void onChanged(List<?> items) {
        Iterator<?> iterator = items.iterator();
        while (iterator.hasNext()) {
            Timber.d("Notification scheduling: Scheduled item %s", new Object[]{iterator.next().toString()});
        }
    }
}
