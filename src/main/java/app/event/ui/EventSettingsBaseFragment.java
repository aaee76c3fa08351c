/*
 * Gives the event settings fragment its dependencies through Hilt. On attach, injectLegacy wraps
 * the host context and, on the first pass only, asks the lazily built component to inject the
 * fragment as an EventSettingsFragment. getContext and layout inflation both go through that Hilt
 * wrapper. ViewModels come from Hilt's fragment factory. getContext returns null until onAttach
 * has run.
 */
package app.event.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dorvarex.atcloud.features.event.EventSettingsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class EventSettingsBaseFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Stays null until the first injectLegacy call and is never cleared here, so its non-null
     * state marks the fragment as attached.
     */
    public ContextWrapper contextWrapper;
    /**
     * Makes the member injection run at most once per instance.
     */
    public boolean injected;
    public final Object componentLock = new Object();
    /**
     * Volatile, so a thread that skips the lock in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public EventSettingsBaseFragment() {
        super();
        this.injected = false;
    }

    public EventSettingsBaseFragment(int contentLayoutId) {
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
            // Uses super.getContext() because the overridden getContext returns this still-null
            // field.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!injected) {
                // Set before injecting, so a re-entrant call cannot inject twice. Both casts throw
                // ClassCastException unless the component implements EventSettingsCallback and the
                // subclass is EventSettingsFragment.
                injected = true;
                ((EventSettingsCallback) generatedComponent()).injectEventSettingsFragment((EventSettingsFragment) this);
            }
        }
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater receive the Hilt-wrapped context, not the raw host
        // context.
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
        // If a wrapper already exists, it must belong to the same activity. Reattaching a retained
        // instance to a new activity fails here.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        // Repeat calls do nothing because contextWrapper is already set, so running it from both
        // onAttach overloads injects only once.
        injectLegacy();
    }
}
