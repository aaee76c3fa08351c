/*
 * Hilt base for SpreadsheetImportConfirmImportFragment. The first attach builds a Hilt context
 * wrapper and injects the fragment through a component that is created lazily once per instance.
 * getContext() returns that wrapper, or null before attach. Inflation uses a Hilt wrapper as well,
 * and ViewModel creation goes through Hilt's default factory.
 */
package app.participants.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dorvarex.atcloud.features.participants.SpreadsheetImportConfirmImportFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class SpreadsheetImportConfirmBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Set before the injection call runs; together with the wrapper check it keeps injection to
     * one pass per instance.
     */
    public boolean injected = false;
    /**
     * Doubles as the fragment's visible context, because getContext() returns this field directly.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile, and written only under componentLock, so generatedComponent() creates exactly one
     * manager even if called from several threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public SpreadsheetImportConfirmBaseFragment() {
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Callers get the Hilt-aware wrapper rather than the host context; before inject() has run
        // this returns null.
        return this.contextWrapper;
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        // The unsynchronized check keeps later calls lock-free; the second check under
        // componentLock means only the first thread to enter creates the manager.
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
        // Hilt's factory wraps the default one, so both injected and plain ViewModels can be
        // created for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (this.contextWrapper == null) {
            // Built from super.getContext() because the overridden getContext() still returns null
            // at this point.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Both onAttach overloads lead here. Only the first call finds a null wrapper, so
            // injectSpreadsheetImportConfirmImportFragment runs once per instance. The cast requires a
            // SpreadsheetImportConfirmImportFragment.
            if (!this.injected) {
                this.injected = true;
                ((ImportConfirmCallback) generatedComponent()).injectSpreadsheetImportConfirmImportFragment((SpreadsheetImportConfirmImportFragment) this);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Once a wrapper exists, any further attach must be to the same activity, or checkState
        // throws IllegalStateException with this message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // This overload skips the activity check and goes straight to inject().
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The returned inflater wraps the default one's context, so views inflated here see the
        // Hilt wrapper as their context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public SpreadsheetImportConfirmBaseFragment(int contentLayoutId) {
        // Lets a subclass hand its layout id to Fragment, which inflates it in onCreateView.
        super(contentLayoutId);
    }
}
