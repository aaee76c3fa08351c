/*
 * Hilt base for SpreadsheetPickWorksheetFragment. onAttach wraps the host context and injects the
 * fragment once via a component created lazily on first request. From then on getContext() returns
 * the wrapper, views are inflated against a Hilt context, and ViewModels come from Hilt's default
 * factory. Before the first attach, getContext() returns null.
 */
package app.participants.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dorvarex.atcloud.features.participants.SpreadsheetPickWorksheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class SpreadsheetPickWorksheetBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Set ahead of injection and never reset in this class.
     */
    public boolean injected = false;
    /**
     * Null until inject() first runs; getContext() returns it, and its being set turns later
     * inject() calls into no-ops.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so a manager written under componentLock is visible to other threads on the
     * unlocked first read in generatedComponent().
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public SpreadsheetPickWorksheetBaseFragment() {
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // This is the wrapper, not the host context, and it is null before attach.
        return this.contextWrapper;
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked creation: skip the lock when the manager exists, and recheck inside it so
        // concurrent callers share one manager.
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
        // The default factory is passed in as a fallback wrapped by Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Both onAttach overloads call inject(), and the null check makes every call after the
            // first a no-op, so injectSpreadsheetPickWorksheetFragment runs once. The cast needs a
            // SpreadsheetPickWorksheetFragment.
            if (!this.injected) {
                this.injected = true;
                ((WorksheetCallback) generatedComponent()).injectSpreadsheetPickWorksheetFragment((SpreadsheetPickWorksheetFragment) this);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A wrapper from a previous attach must resolve to the same activity; a different one
        // makes checkState throw.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both attach overloads reach inject(); its null check makes the second call do nothing.
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater's own context gives views inflated for this fragment a Hilt-aware
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public SpreadsheetPickWorksheetBaseFragment(int contentLayoutId) {
        // The layout id goes to Fragment, which inflates it in onCreateView.
        super(contentLayoutId);
    }
}
