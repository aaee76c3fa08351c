/*
 * Base for the parse-and-select fragment that wires Hilt injection by hand. On attach,
 * ensureInjected wraps the host context, keeps it as the fragment's context and injects through
 * the lazily built component. Layout inflation and the default view model factory also go through
 * Hilt. The concrete subclass must be ParseAndSelectEventsFragment, since injection casts this to
 * it.
 */
package app.restore.parse;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dorvarex.atcloud.features.restorebackup.ParseAndSelectEventsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseHiltParseFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected;

    public BaseHiltParseFragment() {
        this.injected = false;
    }

    public BaseHiltParseFragment(final int contentLayoutId) {
        super(contentLayoutId);
        this.injected = false;
    }

    /**
     * Both onAttach overloads call this, and the null check makes every call after the first do
     * nothing. The wrapper is built from the first context seen, and the injected flag stops a
     * second injection.
     */
    public final void ensureInjected() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Inject the fragment only once
            if (!this.injected) {
                this.injected = true;
                ((ParseFragmentInjector)this.generatedComponent()).injectParseFragment((ParseAndSelectEventsFragment)this);
            }
        }
    }

    @Override
    public Context getContext() {
        // This returns null until ensureInjected has run during attach, so code must not read the
        // context before then.
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureInjected();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field lets later calls skip the lock. The second check inside the lock
        // keeps two racing threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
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
        boolean sameActivity;
        // A wrapper left from an earlier attach means the fragment outlived its host. Its activity
        // must be the new one, or checkState throws with the message below.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        else {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureInjected();
    }
}
