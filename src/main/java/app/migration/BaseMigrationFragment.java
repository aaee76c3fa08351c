/*
 * Supplies the Hilt wiring for a fragment whose concrete class must be MigrationFragment. On
 * attach it wraps the host context, builds the fragment component lazily and has it inject the
 * fragment once. getContext and the layout inflater then use that wrapper, and ViewModels come
 * from Hilt's fragment factory around the default one.
 */
package app.migration;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dorvarex.atcloud.features.migration.MigrationFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseMigrationFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Passes the layout resource id to Fragment, which inflates it as the fragment's view.
     */
    public BaseMigrationFragment(int layout) {
        super(layout);
    }

    public BaseMigrationFragment() {
    }
    @Override
    public Context getContext() {
        // Returns the Hilt wrapper, not the host context, so it stays null until onAttach has run
        // injectIfNeeded.
        return this.contextWrapper;
    }
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The null check on the wrapper lets both onAttach overloads call this while wrapping and
     * injecting only the first time.
     */
    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!this.injected) {
                this.injected = true;
                ((MigrationFragmentInjector)generatedComponent()).injectMigrationFragment((MigrationFragment) this);
            }}
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            this.injectIfNeeded();
        }

        @Override
        public void onAttach(Activity activity) {
            super.onAttach(activity);
            ContextWrapper contextWrapper = this.contextWrapper;
            // Throws IllegalStateException when an earlier attach wrapped a context from another
            // activity.
            Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
            this.injectIfNeeded();
        }

        @Override
        public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
            LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
            return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
        }

        @Override
        public final Object generatedComponent() {
            // Double-checked locking: the volatile field lets later calls skip the lock, and the
            // inner check keeps two threads from each creating a manager.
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
        public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
            return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }
}
