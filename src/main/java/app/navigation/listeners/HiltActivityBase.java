package app.navigation.listeners;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltActivityBase extends AppCompatActivity implements GeneratedComponentManager {

	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	public HiltActivityBase() {
		super();
		// Registered in the constructor so injection runs as the context becomes available during
		// creation, before code after super.onCreate uses injected fields.
		addOnContextAvailableListener(new ActivityInjector(this));
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		final ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
		final m.a.a.c.b.c entryPoint = f.l.a.b.d0(this, m.a.a.c.b.a.class).a();
		Objects.requireNonNull(entryPoint);
		// Intent extras become the default arguments, and a null intent passes null.
		return entryPoint.a(this, this.getIntent() != null ? this.getIntent().getExtras() : null, defaultFactory);
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking on the volatile field, so the manager is created once.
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
