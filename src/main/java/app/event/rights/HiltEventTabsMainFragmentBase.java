/*
 * Gives the overview fragment Hilt injection in the same way as the edit/create base. First attach
 * wraps the context and injects once through a component built on first use. The wrapped context
 * is then served by getContext and by the inflater. Injection casts this to
 * DefaultOverviewFragment, so any other subclass fails with ClassCastException on first attach.
 */
package app.event.rights;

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

public abstract class HiltEventTabsMainFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Null before the first attach; getContext returns it as is.
     */
    public ContextWrapper contextWrapper;
    /**
     * volatile so that the double-checked creation below publishes a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltEventTabsMainFragmentBase(final int contentLayoutId) {
        super(contentLayoutId);
    }

    // Wraps the context on first attach and injects the fragment once.
    public final void injectOnce() {
        // The wrapper doubles as the guard: once set, later attaches skip both wrapping and
        // injection.
        if (this.contextWrapper == null) {
            final Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            if (!this.injected) {
                this.injected = true;
                ((EventTabsMainFragmentInjector)this.generatedComponent()).injectDefaultOverviewFragment((DefaultOverviewFragment)this);
            }
        }
    }

    @Override
    public Context getContext() {
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is rebuilt over a wrapped context, so inflated views see the fragment's
        // component context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first null check avoids locking after creation, and the second check inside the lock
        // keeps creation to a single manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // A reattach must resolve to the same activity as the existing wrapper, otherwise
        // checkState fails with this message; the first attach passes because the wrapper is still
        // null.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectOnce();
    }
}
