/*
 * Base class for SelectOrCreateEventFragment that sets up Hilt injection manually. Attaching
 * creates the context wrapper, lazily builds the fragment component and injects the fragment a
 * single time through SelectOrCreateEventCallback. After that, the fragment's context, its layout
 * inflater and its default view model factory are all routed through that component.
 * injectIfNeeded casts this to SelectOrCreateEventFragment, so a concrete subclass of any other
 * type fails at attach with a ClassCastException.
 */
package app.event.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dorvarex.atcloud.features.event.SelectOrCreateEventFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class SelectOrCreateEventHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Set before injection runs, so injection happens at most once for this instance even if the
     * wrapper is rebuilt.
     */
    public boolean injected;
    /**
     * Stays null until onAttach runs. getContext returns this field directly, so an earlier caller
     * receives null.
     */
    public ContextWrapper contextWrapper;

    /**
     * Marked volatile for the double-checked locking in generatedComponent, so other threads never
     * see a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public SelectOrCreateEventHiltFragment() {
    }

    /**
     * The wrapper must exist before the component is built from this fragment. The null check
     * makes every later attach a no-op.
     */
    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!this.injected) {
                this.injected = true;
                ((SelectOrCreateEventCallback) generatedComponent()).injectSelectOrCreateEventFragment((SelectOrCreateEventFragment) this);
            }
        }
    }

    @Override
    public Context getContext() {
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models are served from the component, and any other view model goes to the
        // default factory passed in.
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
        // Views inflated through this inflater get a context that can reach the fragment's Hilt
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // The lock with a second null check ensures that only one manager is created when
            // threads race.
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
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        boolean sameContext = true;
        // The check fails only when an existing wrapper belongs to a different activity. A first
        // attach, or a reattach to the same activity, keeps sameContext true.
        if (!(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity)) {
            sameContext = false;
        }
        // A retained Hilt fragment must not be attached to another activity.
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    public SelectOrCreateEventHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
