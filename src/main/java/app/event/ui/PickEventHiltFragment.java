/*
 * Base class for PickEventFragment that wires Hilt injection by hand. The first attach wraps the
 * context, builds the fragment component lazily and injects the fragment once through
 * PickEventCallback. After that, getContext, the layout inflater and the default view model
 * factory all go through that component. Because injectIfNeeded casts this to PickEventFragment,
 * any concrete subclass must be a PickEventFragment.
 */
package app.event.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dorvarex.atcloud.features.event.PickEventFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class PickEventHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Guards against a second injection even if the wrapper is created again.
     */
    public boolean injected;
    /**
     * Null until the first attach, and getContext returns it as is, so a call made before onAttach
     * gets null.
     */
    public ContextWrapper contextWrapper;

    /**
     * volatile so that the double-checked locking in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public PickEventHiltFragment() {
    }

    /**
     * Order matters: the wrapper is created first, then the component is built for this fragment
     * and its members are injected. A later attach finds the wrapper set and skips both steps.
     */
    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!this.injected) {
                this.injected = true;
                ((PickEventCallback) generatedComponent()).injectPickEventFragment((PickEventFragment) this);
            }
        }
    }

    @Override
    public Context getContext() {
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models receive their dependencies, and other view
        // models fall back to the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context lets views inflated by this fragment reach its Hilt
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // The second null check inside the lock stops two threads from each creating a
            // manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        boolean sameContext = true;
        super.onAttach(activity);
        // Passes on the first attach, when there is no wrapper yet, and on a reattach to the same
        // activity. It fails only when the wrapper belongs to a different activity.
        if (this.contextWrapper != null && FragmentComponentManager.findActivity(this.contextWrapper) != activity) {
            sameContext = false;
        }
        // A retained Hilt fragment must not be attached to another activity.
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    public PickEventHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
