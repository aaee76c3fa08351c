/*
 * Observer that applies each emitted value to the metrics adapter as its card type, then rebuilds
 * the cards.
 */
package app.metrics;

import androidx.lifecycle.Observer;

import app.export.ui.MetricsAdapter;

public final class ParticipantSortObserver implements Observer {
    public final MetricsFragment2 fragment;

    @Override
    public final void onChanged(Object obj) {
        MetricsFragment2 fragment = this.fragment;
        Integer integer = (Integer) obj;
        int i = MetricsFragment2.DEFAULT_POSITION;
        MetricsAdapter metricsAdapter = fragment.getAdapter();
        metricsAdapter.setCardType(integer);
        // Rebuilding must follow setCardType so that the cards reflect the new type.
        metricsAdapter.buildCards();
    }

    public ParticipantSortObserver(MetricsFragment2 fragment) {
        this.fragment = fragment;
    }
}
