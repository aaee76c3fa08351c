/*
 * Base Fragment that gives OverviewFragment Hilt injection. It wraps the host context once,
 * creates the fragment component lazily, and hands the fragment to AttendanceResultCallback on the
 * first attach. Context lookups, layout inflation and default view models then all go through that
 * component. Any subclass other than OverviewFragment fails at the cast in inject.
 */
package app.attendance.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltInjectedFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Null before the first attach, and getContext returns exactly this field. A non-null value
     * makes any later inject a no-op.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the lazily created manager is seen fully built by every thread that reads it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped before the injector call, so members are injected no more than once per instance.
     */
    public boolean injected = false;

    public HiltInjectedFragmentBase(int layout) {
        super(layout);
    }

    // Wraps the context once and injects the fragment on first attach
    public final void inject() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!injected) {
                injected = true;
                // Throws ClassCastException unless the component implements
                // AttendanceResultCallback.
                AttendanceResultCallback customInjector = (AttendanceResultCallback) generatedComponent();
                customInjector.injectOverviewFragment((OverviewFragment) this);

            }
        }
    }
    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models requested through this fragment's default factory are created by Hilt's
        // wrapping factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The androidx onAttach(Context) already reaches onAttach(Activity) for activity hosts, so
        // this call normally finds the wrapper set and returns at once.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context so that views inflated by this fragment can reach its
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking once the manager exists. The inner check stops a second
        // manager being built by a thread that waited on the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Passes on first attach because the wrapper is still null. A later attach to another
        // activity throws.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        inject();
    }
}
