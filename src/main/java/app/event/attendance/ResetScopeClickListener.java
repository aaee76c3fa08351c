/*
 * Click listener that makes the fragment observe the full event range again through observeRange,
 * and confirms with a short toast that the scope is back to the whole event period.
 */
package app.event.attendance;

import android.view.View;
import android.widget.Toast;

public final class ResetScopeClickListener implements View.OnClickListener {

    public final GenericPeriodSelectionFragment fragment;

    public ResetScopeClickListener(GenericPeriodSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        fragment.observeRange();
        Toast.makeText(fragment.requireContext(), "Scope reset to full event period.", Toast.LENGTH_SHORT).show();
    }
}
