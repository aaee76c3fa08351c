/*
 * Hilt application base: an ApplicationComponentManager lazily builds one ApplicationComponent
 * from the supplier below. onCreate uses that component to inject the ATCApplication instance
 * before the framework's Application.onCreate runs.
 */
package app.base;

import android.app.Application;

import com.dorvarex.atcloud.application.ATCApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ATCBaseApplication extends Application implements GeneratedComponentManager<Object> {

    @Override
    public void onCreate() {
        ((AppInitializer) container.generatedComponent()).injectATCApplication((ATCApplication) this);
        super.onCreate();
    }

    public final ApplicationComponentManager container = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new ApplicationComponent(new ApplicationContextModule(ATCBaseApplication.this), null);
        }
    });

    /**
     * Returns the same cached component that onCreate used for injection.
     */
    @Override
    public final Object generatedComponent() {
        return container.generatedComponent();
    }

}
