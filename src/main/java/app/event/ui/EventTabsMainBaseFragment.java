/*
 * Runs Hilt injection for the event tabs screen. Attaching builds a context wrapper once and
 * injects the fragment once through the EventTabsMainInjector view of the lazily created
 * component. The overridden getContext and inflater expose that wrapper. ViewModel creation goes
 * through Hilt's fragment factory. getContext stays null until onAttach runs.
 */
package app.event.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dorvarex.atcloud.features.event.EventTabsMainFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class EventTabsMainBaseFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Null means injectLegacy has not run yet. Only the first non-null assignment matters.
     */
    public ContextWrapper contextWrapper;
    /**
     * Guards the single call to injectEventTabsMainFragment.
     */
    public boolean injected;
    public final Object componentLock = new Object();
    /**
     * Read outside the lock in generatedComponent, so it must be volatile to publish safely.
     */
    public volatile FragmentComponentManager componentManager;

    public EventTabsMainBaseFragment() {
        super();
        this.injected = false;
    }

    public EventTabsMainBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking so the component manager is created only once
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void injectLegacy() {
        if (contextWrapper == null) {
            // Uses the superclass context because this class's getContext would return the unset
            // wrapper.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!injected) {
                // Flipped before the injector call. The casts require EventTabsMainFragment as the
                // concrete type and a component that implements EventTabsMainInjector.
                injected = true;
                ((EventTabsMainInjector) generatedComponent()).injectEventTabsMainFragment((EventTabsMainFragment) this);
            }
        }
    }

    @Override
    public Context getContext() {
        // Null before attach, not the host context.
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflation wraps the parent inflater's context, so inflated views can resolve Hilt
        // bindings.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        injectLegacy();
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Rejects a second attach to a different activity when a wrapper from the first one is
        // still held.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        // After the first attach this call returns immediately.
        injectLegacy();
    }
}
