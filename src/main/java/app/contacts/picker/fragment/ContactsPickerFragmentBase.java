/*
 * Dependency-injection base for ContactsPickerFragment. On attach it wraps the host context
 * through FragmentComponentManager and, only the first time, injects the concrete fragment through
 * the lazily built component cast to ContactsPickerInjector. getContext, the layout inflater and
 * the view-model factory are all routed through that component. getContext returns null until an
 * onAttach has run, and a fragment kept across activities fails the attach check.
 */
package app.contacts.picker.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dorvarex.contactspicker.pickerfragment.ContactsPickerFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ContactsPickerFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Set on first attach and never cleared, so its null value marks a fragment that has not been
     * attached yet.
     */
    public ContextWrapper contextWrapper;

    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Guards injection so fields are injected at most once per instance.
     */
    public boolean injected = false;

    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            if (!injected) {
                injected = true;
                ContactsPickerInjector injector = ((ContactsPickerInjector) generatedComponent());
                // The cast requires the subclass to be ContactsPickerFragment; any other subclass
                // throws ClassCastException here.
                injector.injectContactsPickerFragment((ContactsPickerFragment) this);
            }
        }
    }

    public ContactsPickerFragmentBase() {
    }

    public ContactsPickerFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public Context getContext() {
        // Returns the wrapper rather than the base context, so lookups see the component.
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // androidx's onAttach(Context) also calls onAttach(Activity) when the host is an activity;
        // injection then already ran there and this call finds contextWrapper set and does
        // nothing.
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped with this fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The lock is taken only while the manager is unset, so later calls read the field
            // without synchronizing and exactly one manager is kept.
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on first attach (wrapper still null) or when the new activity is the one behind
        // the existing wrapper.
        boolean isSame = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(isSame,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
}
