/*
 * Base fragment that performs Hilt injection for SubscriptionFragment. On either attach callback
 * it wraps the context through the component manager and injects exactly once, through the
 * generated component cast to SubscriptionFragmentInjector. The component manager is created
 * lazily with double-checked locking. The class also supplies Hilt's view model factory and an
 * inflater bound to the wrapped context. The casts mean any subclass instance must be a
 * SubscriptionFragment.
 */
package app.subscriptions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dorvarex.atcloud.features.subscriptions.SubscriptionFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * volatile makes the double-checked locking in generatedComponent see a fully built manager from
   * any thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public ContextWrapper contextWrapper;

  public HiltFragment() {
  }

  public HiltFragment(final int contentLayoutId) {
    super(contentLayoutId);
  }

  public final void injectIfNeeded() {
    // The wrapper is created on the first attach only. Later attaches return early, and the
    // injected flag also guards against a second injection.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    } else {
      return;
    }
    if (!injected) {
      final boolean doInject = true;
      injected = doInject;
      final Object entryPoint = generatedComponent();
      ((SubscriptionFragmentInjector)entryPoint).injectSubscriptionFragment((SubscriptionFragment)this);
    }
  }

  @Override
  public Context getContext() {
    // Returns null until the first attach has created the wrapper.
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflating through the wrapped context lets views created from this fragment reach the Hilt
    // component.
    final Object wasRecreated = FragmentComponentManager.createContextWrapper(inflater, this);
    return LayoutInflater.from((Context)wasRecreated);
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
  public void onAttach(final Activity activity) {
    super.onAttach(activity);
    final ContextWrapper contextWrapper = this.contextWrapper;
    // A second attach is accepted only when it belongs to the same activity the wrapper was built
    // for. Otherwise checkState throws with the given message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
  }
}
