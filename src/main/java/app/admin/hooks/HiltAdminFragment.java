/*
 * Base fragment that wires Hilt injection by hand for AdminFragment. Both attach callbacks lead to
 * inject(). inject() wraps the host context once and asks the lazily built component, cast to
 * AdminFragmentInjector, to inject this instance. getContext() and the layout inflater then hand
 * out that wrapped context, and view models get Hilt's factory.
 */
package app.admin.hooks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dorvarex.atcloud.admin.AdminFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class  HiltAdminFragment extends  Fragment  implements GeneratedComponentManager<Object> {
    /**
     * Built lazily in generatedComponent(); volatile so the unlocked null check sees a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager  componentManager;
    public ContextWrapper componentContextWrapper;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltAdminFragment(){

        super();
    }

    public HiltAdminFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContextWrapper;
        // A re-attach must reach the same activity through the stored wrapper; a fragment kept
        // across activity recreation fails here with IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.inject();
    }


    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fragment's onAttach(Context) also calls the Activity overload above, so inject() runs
        // twice per attach; its null check makes the second call a no-op.
        this.inject();
    }


    // Wraps the context on first attach and injects the fragment once
    public final void inject() {
        if (this.componentContextWrapper == null) {
            // The base getContext() is needed because the override returns the wrapper, which is
            // still null at this point.
            Context context = super.getContext();
            this.componentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            if (!this.injected) {
                // The casts that follow throw ClassCastException unless the component implements
                // AdminFragmentInjector and this object is an AdminFragment.
                this.injected = true;
                ((AdminFragmentInjector)this.generatedComponent()).injectAdminFragment((AdminFragment) this);
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        return this.componentContextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
