/*
 * Base service that lazily builds a Hilt service component. In onCreate it injects the concrete
 * ExportFileService through that component, before the normal service start-up runs.
 */
package app.export;

import android.app.Service;

import com.dorvarex.atcloud.features.exporting.ExportFileService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltExportFileService extends Service implements GeneratedComponentManager {
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onCreate() {
        // The flag makes injection happen at most once per service instance.
        if (!injected) {
            injected = true;
            ((ExportServiceInjector) generatedComponent()).injectExportFileService((ExportFileService) this);
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field lets racing callers create only one
        // ServiceComponentManager, and later calls skip the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                        componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

}
