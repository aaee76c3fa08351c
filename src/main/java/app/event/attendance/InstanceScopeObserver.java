/*
 * Logs each instances-in-scope string at debug level and shows it in the period selector's
 * instancesInScopeTextView.
 */
package app.event.attendance;

import androidx.lifecycle.Observer;
import timber.log.Timber;

public final class InstanceScopeObserver implements Observer {
    public final GenericPeriodSelectionFragment fragment;

    public InstanceScopeObserver(GenericPeriodSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        GenericPeriodSelectionFragment fragment = this.fragment;
        // Another type throws ClassCastException, and a null value is logged as the text null.
        String text = (String) o;
        Timber.d("Instances in scope: " + text);
        fragment.getBinding().partialPeriodSelector.instancesInScopeTextView.setText(text);
    }
}
