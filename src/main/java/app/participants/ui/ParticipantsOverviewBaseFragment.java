/*
 * Hilt base for ParticipantsOverviewFragment. Attaching wraps the host context and injects the
 * fragment once through a lazily built component. After that, getContext() and the layout inflater
 * both expose Hilt-aware contexts, and ViewModels come from Hilt's default factory. Until the
 * first onAttach, getContext() returns null.
 */
package app.participants.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dorvarex.atcloud.features.participants.ParticipantsOverviewFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ParticipantsOverviewBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Set just before injection, so it is already true while the injection runs.
     */
    public boolean injected = false;
    /**
     * Built by the first inject() from the fragment's real context and not cleared anywhere in
     * this class.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile together with componentLock keeps the lazy creation in generatedComponent() to a
     * single instance across threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public ParticipantsOverviewBaseFragment() {
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns the Hilt wrapper instead of the host context, and null before attach.
        return this.contextWrapper;
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        // The fast path skips the lock once the manager exists; the recheck inside the lock stops
        // a second manager from being built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can supply injected ViewModels for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Reached from both onAttach overloads. After the first call the wrapper is set and
            // the body is skipped, so injectParticipantsOverviewFragment runs at most once. The cast
            // fails unless this is a ParticipantsOverviewFragment.
            if (!this.injected) {
                this.injected = true;
                ((ParticipantsOverviewCallback) generatedComponent()).injectParticipantsOverviewFragment((ParticipantsOverviewFragment) this);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A repeat onAttach is only allowed with the activity that the existing wrapper was made
        // for.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // Either onAttach overload may run first; inject() checks its own state, so a second call
        // does nothing.
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is recreated on a Hilt wrapper around its own context, so views inflated
        // for this fragment can receive injected dependencies.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public ParticipantsOverviewBaseFragment(int contentLayoutId) {
        // Passes the layout id to Fragment, which inflates it in onCreateView.
        super(contentLayoutId);
    }
}
