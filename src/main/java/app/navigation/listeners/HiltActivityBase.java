/*
 * Base activity that supplies a Hilt component. The constructor registers ActivityInjector so
 * injection runs once a context exists, and generatedComponent lazily creates the component
 * manager whose component the injector casts and uses.
 */
package app.navigation.listeners;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltActivityBase extends AppCompatActivity implements GeneratedComponentManager {

	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();
	/**
	 * Set by ActivityInjector just before it injects, so injection happens at most once for each
	 * instance.
	 */
	public boolean injected = false;

	public HiltActivityBase() {
		super();
		addOnContextAvailableListener(new ActivityInjector(this));
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		final ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
		return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking; componentManager is volatile, so a thread that skips the lock
		// still sees a fully built manager.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new ActivityComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

}
