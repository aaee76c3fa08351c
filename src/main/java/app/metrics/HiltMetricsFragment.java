/*
 * Base for the metrics fragment that wires Hilt into a plain Fragment. The first attach wraps the
 * host context with this fragment's component and injects the concrete MetricsFragment. After
 * that, getContext and layout inflation use that wrapper, and default ViewModels come from Hilt's
 * factory. The component manager is created lazily under a lock and reused for injection.
 */
package app.metrics;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dorvarex.atcloud.features.metrics.MetricsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltMetricsFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager  componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltMetricsFragment() {}

    /**
     * Lets subclasses pass a layout resource to Fragment, which inflates it as the fragment's
     * view.
     */
    public HiltMetricsFragment(int contentLayoutId) { super(contentLayoutId); }

	@Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
            super.onAttach(activity);
            ContextWrapper wrapper = contextWrapper;
            // Reattaching is accepted only when the existing wrapper resolves to the same
            // activity; a retained fragment moved to a new activity fails here.
            Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                    "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
            inject();
        }

	@Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the fragment-scoped Hilt context.
        return LayoutInflater
        .from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

	// wraps the context once and injects the fragment on first attach
	public final void inject() {
        // A null wrapper marks the first attach; later attaches skip both wrapping and injection.
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
            if (!injected) {
                injected = true;
                ((MetricsFragmentInjector) generatedComponent()).injectMetricsFragment((MetricsFragment) this);
            }
        }
    }

	@Override
    public Context getContext() {
        // Null before the first attach, since only inject() sets the wrapper.
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

	@Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field ensures one FragmentComponentManager even
        // when threads race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

}
