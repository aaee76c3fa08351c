/*
 * Base fragment that sets up Hilt injection for LoginFragment. On attach it wraps the host context
 * and then injects members through the generated component, and getContext and the layout inflater
 * both hand out contexts tied to the component. Both onAttach overloads call inject, and whichever
 * runs later finds componentContext already set and returns at once.
 */
package app.navigation.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dorvarex.atcloud.app.LoginFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager {

	/**
	 * Null until the first inject call; getContext returns this field, so it gives null before the
	 * fragment is attached.
	 */
	public ContextWrapper componentContext;

	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	public boolean injected = false;

	public HiltFragmentBase() { super(); }

	public HiltFragmentBase(@LayoutRes int layoutResId) { super(layoutResId); }

	public final void inject(){
		if (componentContext == null){
			// Uses super.getContext because this class's getContext returns componentContext,
			// which is still null at this point.
			final Context context = super.getContext();
			componentContext = FragmentComponentManager.createContextWrapper(context, this);
			if (!injected){
				// The casts need the component to implement LoginFragmentComponent and this object
				// to be a LoginFragment; otherwise they throw ClassCastException.
				injected = true;
				((LoginFragmentComponent) generatedComponent()).injectLoginFragment((LoginFragment) this);
			}
		}
	}

	@Override
	public Context getContext() { return componentContext; }

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		inject();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Wrapping the inflater ties views inflated by this fragment to its component context.
		return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public final Object generatedComponent() {
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public void onAttach(@NonNull Activity activity) {
		super.onAttach(activity);
		// componentContext is never cleared, so on a later attach it must belong to the same
		// activity; a different activity fails checkState.
		boolean condition = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
		Preconditions.checkState(condition, "onAttach called multiple times with different Context! " +
				"Hilt Fragments should not be retained.");
		inject();
	}

}
