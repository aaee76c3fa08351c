package app.event.attendance;

import androidx.lifecycle.Observer;

public final class InstanceScopeObserver implements Observer {
    public final GenericPeriodSelectionFragment fragment;

    public InstanceScopeObserver(GenericPeriodSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        GenericPeriodSelectionFragment fragment = this.fragment;
        String text = (String) o;
        u.a.a.d.a("Instances in scope: " + text, new Object[0]);
        // The text is shown as given. A null value leaves textInstancesInScope empty.
        fragment.getBinding().partialPeriodSelector.instancesInScopeTextView.setText(text);
    }
}
