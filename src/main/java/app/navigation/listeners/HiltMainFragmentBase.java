/*
 * Same injection setup as HiltFragmentBase, here for MainFragment and built on
 * AbstractAskToRateFragment. Attaching wraps the host context once, injects members through the
 * generated component, and serves that wrapper from getContext and the layout inflater. The two
 * onAttach overloads each call inject, and the check on componentContext turns the later call into
 * a no-op.
 */
package app.navigation.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.dorvarex.atcloud.app.MainFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltMainFragmentBase extends AbstractAskToRateFragment implements GeneratedComponentManager {

	/**
	 * Stays null until inject runs; getContext returns this field, so it gives null before the
	 * fragment is attached.
	 */
	public ContextWrapper componentContext;

	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	public boolean injected = false;

	public HiltMainFragmentBase(@LayoutRes int layoutResID) { super(layoutResID); }

	public final void inject(){
		if (componentContext == null){
			// Reads the host context through super because the getContext override below would
			// return the wrapper, which is still null.
			final Context context = super.getContext();
			componentContext = FragmentComponentManager.createContextWrapper(context, this);
			if (!injected){
				// The casts throw ClassCastException unless the component implements
				// MainFragmentInjector and this instance is a MainFragment.
				injected = true;
				((MainFragmentInjector) generatedComponent()).injectMainFragment((MainFragment) this);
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
		return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public final Object generatedComponent() {
		// Built lazily under componentLock with a volatile field, so callers on several threads
		// get a single manager.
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
		// A reattach is accepted only when the existing wrapper belongs to the same activity,
		// since componentContext is never reset.
		boolean condition = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
		Preconditions.checkState(condition, "onAttach called multiple times with different Context! " +
				"Hilt Fragments should not be retained.");
		inject();
	}

}
