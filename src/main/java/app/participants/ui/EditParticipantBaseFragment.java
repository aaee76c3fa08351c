/*
 * Hilt base for EditParticipantFragment. Attaching creates a Hilt context wrapper and injects the
 * fragment once through a lazily built component. After that, getContext() returns the wrapper,
 * layout inflation goes through a wrapper too, and ViewModels come from Hilt's default factory.
 * Attach must come first: until inject() runs, getContext() returns null and no dependencies are
 * set.
 */
package app.participants.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dorvarex.atcloud.features.participants.EditParticipantFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class EditParticipantBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Second guard beside the wrapper check; it is set before the injection call, so it stays true
     * even if that call throws.
     */
    public boolean injected = false;
    /**
     * Null until the first inject(). It is also what getContext() returns, and once it is
     * non-null, later inject() calls do nothing.
     */
    public ContextWrapper contextWrapper;
    /**
     * Created at most once: volatile plus the lock make the double-checked creation in
     * generatedComponent() visible to every thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public EditParticipantBaseFragment() {
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        return this.contextWrapper;
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the outer read skips the lock once the manager exists, and the
        // inner read stops two threads from each creating one.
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (this.contextWrapper == null) {
            // super.getContext() is needed because this class's getContext() would return the
            // still-null wrapper.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!this.injected) {
                // The component must implement FragmentInjector and this must be an
                // EditParticipantFragment, otherwise the casts throw ClassCastException.
                this.injected = true;
                ((FragmentInjector) generatedComponent()).injectEditParticipantFragment((EditParticipantFragment) this);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity; reattaching to
        // a different activity fails the check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public EditParticipantBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
