/*
 * Gives the edit/create fragment Hilt injection. On attach it wraps the host context once through
 * FragmentComponentManager and injects the fragment through the component that generatedComponent
 * builds on first use. After that, getContext and the layout inflater hand out the wrapped
 * context, and the view model factory goes through Hilt's default fragment factories. The null
 * check on the wrapper and the injected flag together keep injection to one call per instance.
 */
package app.event.rights;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dorvarex.atcloud.features.eventmanagement.EventManagementEditCreateFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltEventManagementEditCreateFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach; getContext returns this field, so it yields null before attach
     * instead of the framework context.
     */
    public ContextWrapper contextWrapper;
    /**
     * volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to any thread that reads it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltEventManagementEditCreateFragmentBase() {
    }

    public HiltEventManagementEditCreateFragmentBase(final int contentLayoutId) {
        super(contentLayoutId);
    }

    // Wraps the context on first attach and injects the fragment once.
    public final void injectOnce() {
        // On a reattach the wrapper is already set, so both the rewrap and the injection are
        // skipped.
        if (this.contextWrapper == null) {
            final Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            if (!this.injected) {
                this.injected = true;
                ((EventManagementEditCreateFragmentInjector)this.generatedComponent()).injectEventManagementEditCreateFragment((EventManagementEditCreateFragment)this);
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
        // The framework inflater is wrapped the same way, so views inflated by this fragment get a
        // context tied to the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the first read skips the lock once the manager exists, and the
        // second read inside the lock stops two threads from each creating one.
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
        // A reattach must use the same activity as the existing wrapper. Preconditions.checkState
        // receives this check and its message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectOnce();
    }
}
