package app.event.rights;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.dorvarex.atcloud.features.eventmanagement.EventManagementEditCreateFragment;

/**
 * Any tap calls popBackStack() on the fragment's NavController. The clicked view plays no part.
 */
public final class NavigateUpClickListener implements View.OnClickListener {
    public final EventManagementEditCreateFragment fragment;

    public NavigateUpClickListener(final EventManagementEditCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        final EventManagementEditCreateFragment fragment = this.fragment;
        NavHostFragment.findNavController(fragment).popBackStack();
    }
}
